/*
 * Checks JsonTypeAdapter's toJsonTree and nullSafe with an adapter that upper-cases on write and
 * lower-cases on read, so each direction shows in the values: "ab" becomes the primitive "AB" and
 * reads back as "ab". The nullSafe wrapper must write JSON null for null, pass other values to the
 * adapter, and read null back as null.
 */
package json;

import static org.junit.Assert.*;

import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.Test;

public class JsonTypeAdapterTest {
    final JsonTypeAdapter<String> upper = new JsonTypeAdapter<String>() {
        public void write(JsonWriter out, String v) throws IOException { out.value(v.toUpperCase()); }
        public String read(JsonReader in) throws IOException { return in.nextString().toLowerCase(); }
    };

    @Test public void toJsonTreeRoundTrips() throws IOException {
        assertEquals(new JsonPrimitive("AB"), upper.toJsonTree("ab"));
        assertEquals("ab", upper.read(new JsonReader(new StringReader(upper.toJsonTree("ab").toString()))));
    }

    @Test public void nullSafeWritesAndReadsNull() throws IOException {
        JsonTypeAdapter<String> a = upper.nullSafe();
        assertEquals(JsonNull.INSTANCE, a.toJsonTree(null));
        StringWriter s = new StringWriter();
        JsonWriter w = new JsonWriter(s);
        w.beginArray();
        a.write(w, null);
        a.write(w, "x");
        w.endArray();
        w.close();
        assertEquals("[null,\"X\"]", s.toString());
        JsonReader r = new JsonReader(new StringReader(s.toString()));
        r.beginArray();
        // The null must be consumed here, so the next read reaches "X" and returns x.
        assertNull(a.read(r));
        assertEquals("x", a.read(r));
        r.endArray();
    }
}
