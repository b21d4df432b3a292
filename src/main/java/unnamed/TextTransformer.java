/*
 * Converts text by delegating to TextConverter.convert.
 */
package unnamed;

public class TextTransformer {

    public String transform(String text) {
        return TextConverter.convert(text);
    }

}
