package unnamed;

/**
 * A {@link SourceLocation} for one line of one file; the column is not tracked.
 */
final class SourceLocationImpl implements SourceLocation {
    private final Class withinType;
    private final String fileName;
    private final int line;

    SourceLocationImpl(Class withinType, String fileName, int line) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
    }

    @Override
    public Class getWithinType() {
        return withinType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    @Deprecated
    public int getColumn() {
        // Always -1, since no column is stored; callers must not treat it as a position.
        return -1;
    }

    @Override
    public String toString() {
        return getFileName() + ":" + getLine();
    }
}
