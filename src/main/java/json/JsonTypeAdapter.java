package json;

import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class JsonTypeAdapter<T> {
    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     *
     * @param value the Java object to convert. May be null.
     */
    public abstract void write( JsonWriter out, T value ) throws IOException;

    /**
     * Converts {@code value} to a JSON tree.
     *
     * @param value the Java object to convert. May be null.
     */
    public final JsonElement toJsonTree( T value ) {
        // The tree writer builds the value in memory, so an IOException here is unexpected; it is
        // rethrown unchecked as JsonIOException so callers need no throws clause.
        try {
            JsonTreeWriter writer = new JsonTreeWriter();
            write( writer, value );
            return writer.get();
        }
        catch( IOException e ) {
            throw new JsonIOException( e );
        }
    }

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    public abstract T read( JsonReader in ) throws IOException;

    /**
     * Returns a new type adapter that writes {@code null} as a JSON null and
     * reads a JSON null as {@code null}.
     */
    public final JsonTypeAdapter<T> nullSafe() {
        // The wrapper handles null on both the write and the read side and then delegates, so the
        // wrapped adapter never receives a null value or a JSON null token.
        return new JsonTypeAdapter<T>() {
            @Override
            public void write( JsonWriter out, T value ) throws IOException {
                if( value == null ) {
                    out.nullValue();
                }
                else {
                    JsonTypeAdapter.this.write( out, value );
                }
            }

            @Override
            public T read( JsonReader in ) throws IOException {
                // Peek first, then let nextNull consume the token, so the reader ends up past the
                // value just as a delegated read would leave it.
                if( in.peek() == JsonToken.NULL ) {
                    in.nextNull();
                    return null;
                }

                return JsonTypeAdapter.this.read( in );
            }
        };
    }
}
