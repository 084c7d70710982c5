/*
 * Lets Retrofit read and write bodies of single scalar values as plain text. responseBodyConverter
 * maps String and each boxed or primitive boolean, number and char type to the shared decoder for
 * that type in ScalarResponseConverters. requestBodyConverter maps the same seventeen types to the
 * one ToStringBodyConverter instance. Any other type gets null, which tells Retrofit to ask the
 * next registered factory, so this factory can sit in front of a general-purpose converter.
 */
package app.net.scalars;

import app.net.scalars.ScalarResponseConverters.BooleanResponseConverter;
import app.net.scalars.ScalarResponseConverters.ByteResponseConverter;
import app.net.scalars.ScalarResponseConverters.CharacterResponseConverter;
import app.net.scalars.ScalarResponseConverters.DoubleResponseConverter;
import app.net.scalars.ScalarResponseConverters.FloatResponseConverter;
import app.net.scalars.ScalarResponseConverters.IntegerResponseConverter;
import app.net.scalars.ScalarResponseConverters.LongResponseConverter;
import app.net.scalars.ScalarResponseConverters.ShortResponseConverter;
import app.net.scalars.ScalarResponseConverters.StringResponseConverter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ScalarConverterFactory extends Converter.Factory {

  /**
   * Private so that instances come only from create().
   */
  private ScalarConverterFactory() {}

  public static ScalarConverterFactory create() {
    return new ScalarConverterFactory();
  }

  /**
   * Matches by identity against raw Class objects, so only an exact type hits, and a parameterized
   * type, wildcard or subtype falls through to null. For example, a method returning Call<Long>
   * passes Long.class and gets LongResponseConverter.INSTANCE.
   */
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type,
      Annotation[] annotations,
      Retrofit retrofit) {
    if (type == String.class) {
      return StringResponseConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanResponseConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteResponseConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      return CharacterResponseConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return DoubleResponseConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return FloatResponseConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return IntegerResponseConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return LongResponseConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortResponseConverter.INSTANCE;
    }
    // Null is not an error; it declines the type so that another factory can handle it.
    return null;
  }

  /**
   * Every accepted type, String included, shares one converter that writes String.valueOf of the
   * value, so an Integer 7 is sent as the text 7.
   */
  @Override public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    if (type == String.class
        || type == boolean.class
        || type == Boolean.class
        || type == byte.class
        || type == Byte.class
        || type == char.class
        || type == Character.class
        || type == double.class
        || type == Double.class
        || type == float.class
        || type == Float.class
        || type == int.class
        || type == Integer.class
        || type == long.class
        || type == Long.class
        || type == short.class
        || type == Short.class) {
      return ToStringBodyConverter.INSTANCE;
    }
    return null;
  }
}
