/*
 * Holds stateless decoders that each turn a whole response body into one scalar. Each reads the
 * full body text with ResponseBody.string() and parses it with the matching valueOf method, except
 * the character decoder, which checks the length first. Each class has a single INSTANCE, which is
 * the one ScalarConverterFactory hands out, and keeps no fields, so one object can serve every
 * call.
 */
package app.net.scalars;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ScalarResponseConverters {

  static final class StringResponseConverter implements Converter<ResponseBody, String> {
    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    /**
     * Returns the body text exactly as read, with no trimming.
     */
    @Override public String convert(ResponseBody value) throws IOException {
      return value.string();
    }
  }

  static final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
    static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    /**
     * Boolean.valueOf never fails: only true in any letter case gives true, so yes, 1 or an empty
     * body all give false.
     */
    @Override public Boolean convert(ResponseBody value) throws IOException {
      return Boolean.valueOf(value.string());
    }
  }

  static final class ByteResponseConverter implements Converter<ResponseBody, Byte> {
    static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    /**
     * Non-numeric or out-of-range text throws NumberFormatException, which is unchecked rather
     * than an IOException; 200 fails because a byte holds -128 to 127.
     */
    @Override public Byte convert(ResponseBody value) throws IOException {
      return Byte.valueOf(value.string());
    }
  }

  static final class CharacterResponseConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

    @Override public Character convert(ResponseBody value) throws IOException {
      String body = value.string();
      // Anything but exactly one char is rejected, so an empty body fails and ab fails with a
      // message ending in 2. A character outside the Basic Multilingual Plane takes two chars and
      // is rejected as well.
      if (body.length() != 1) {
        throw new IOException("Expected body of length 1 for Character conversion but was "
            + body.length());
      }
      return body.charAt(0);
    }
  }

  static final class DoubleResponseConverter implements Converter<ResponseBody, Double> {
    static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
      // Double.valueOf ignores leading and trailing whitespace, so a body of 1.5 followed by a
      // newline still parses.
      return Double.valueOf(value.string());
    }
  }

  static final class FloatResponseConverter implements Converter<ResponseBody, Float> {
    static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    @Override public Float convert(ResponseBody value) throws IOException {
      return Float.valueOf(value.string());
    }
  }

  static final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override public Integer convert(ResponseBody value) throws IOException {
      // Integer.valueOf does not trim, unlike the floating-point parsers, so 42 followed by a
      // newline throws NumberFormatException.
      return Integer.valueOf(value.string());
    }
  }

  static final class LongResponseConverter implements Converter<ResponseBody, Long> {
    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override public Long convert(ResponseBody value) throws IOException {
      return Long.valueOf(value.string());
    }
  }

  static final class ShortResponseConverter implements Converter<ResponseBody, Short> {
    static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    @Override public Short convert(ResponseBody value) throws IOException {
      return Short.valueOf(value.string());
    }
  }
}
