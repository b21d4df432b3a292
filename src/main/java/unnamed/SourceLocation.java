package unnamed;

/**
 * Where a join point lies in the source: the lexical class, its file and the line.
 */
public interface SourceLocation extends org.aspectj.lang.reflect.SourceLocation {
}
