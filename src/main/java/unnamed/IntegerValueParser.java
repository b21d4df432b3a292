/*
 * Singleton parser that reads the next number, multiplies it by scale and rounds to the nearest
 * int; e.g. 2.4 at scale 2 gives 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerValueParser implements ValueParser<Integer> {
  public static final IntegerValueParser instance = new IntegerValueParser();

  private IntegerValueParser() {
  }

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return (int) Math.round(JsonUtils.nextDouble(reader) * scale);
  }
}
