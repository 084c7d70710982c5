/*
 * Encodes any value as a UTF-8 text/plain request body holding String.valueOf(value); one shared
 * INSTANCE serves all types, and a null value becomes the text null.
 */
package app.net.scalars;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ToStringBodyConverter<T> implements Converter<T, RequestBody> {
  static final ToStringBodyConverter<Object> INSTANCE = new ToStringBodyConverter<>();
  private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=UTF-8");

  private ToStringBodyConverter() {
  }

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(TEXT_PLAIN, String.valueOf(value));
  }
}
