package net.alsanix;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import converter.BodyConverter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.text.f_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import rxhttp.d_2;
import rxhttp.wrapper.utils.j_2;

/**
 * {@link BodyConverter} that uses Gson to read response bodies and write request bodies
 */
public class GsonRequestBodyConverter implements BodyConverter {

    private final Gson gson;
    private final MediaType mediaType;

    private GsonRequestBodyConverter(Gson gson, MediaType mediaType) {
        this.gson = gson;
        this.mediaType = mediaType;
    }

    /**
     * Create an instance using the gson from {@link j_2#g()}
     *
     * @return {@link GsonRequestBodyConverter}
     */
    public static GsonRequestBodyConverter createDefault() {
        return create(j_2.g());
    }

    /**
     * Create an instance using a specific {@code gson} object and {@link BodyConverter#DEFAULT_MEDIA_TYPE} media type
     *
     * @param gson instance to use
     * @return {@link GsonRequestBodyConverter}
     */
    public static GsonRequestBodyConverter create(Gson gson) {
        return createWithMediaType(gson, BodyConverter.DEFAULT_MEDIA_TYPE);
    }

    /**
     * Create an instance using a specific {@code gson} object, and {@code mediaType}
     *
     * @param gson      instance to use
     * @param mediaType to use
     * @return {@link GsonRequestBodyConverter}
     */
    public static GsonRequestBodyConverter createWithMediaType(Gson gson, MediaType mediaType) {
        Objects.requireNonNull(gson, "gson == null");
        return new GsonRequestBodyConverter(gson, mediaType);
    }

    @NonNull
    @Override
    public <T> T convertResponse(@NonNull ResponseBody body, @NonNull Type type, boolean decode) throws IOException {
        try {
            String str = body.string();
            if (decode) {
                str = d_2.p(str);
            }
            if (type == String.class) {
                return (T) str;
            }
            T t = gson.fromJson(str, type);
            if (t == null) {
                throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
            }
            return t;
        } finally {
            body.close();
        }
    }

    @Override
    public <T> RequestBody convert(T value) throws IOException {
        TypeToken<T> type = (TypeToken<T>) TypeToken.get(value.getClass());

        TypeAdapter<T> adapter = gson.getAdapter(type);
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), f_2.b);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
