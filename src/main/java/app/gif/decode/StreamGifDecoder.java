/*
 * Adapts a ByteBuffer-based GIF decoder to InputStream sources. handles decides first, by an
 * option and header sniffing with the shared parsers and array pool; decode then copies the stream
 * to its end into a byte array, wraps it and delegates with the same size and options.
 */
package app.gif.decode;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements m7.ResourceDecoder<InputStream, GifDrawable> {

    public final List<ImageHeaderParser> parsers;
    public final m7.ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final p7.ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, m7.ResourceDecoder<ByteBuffer, GifDrawable> decoder,
            p7.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public o7.Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
            @NonNull m7.Options options) throws IOException {
        byte[] data;
        // The whole stream is held in memory; each read takes at most 16 KiB, so a 40 KiB file
        // reads 16, 16 and 8 KiB before -1 ends the loop, and the output buffer grows past its
        // initial size as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
        try {
            byte[] buffer = new byte[16 * 1024];
            int n = 0;
            while ((n = source.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            baos.flush();
            data = baos.toByteArray();
        } catch (IOException e) {
            // A read failure is logged only when WARN logging is on for the tag, and decode
            // returns null instead of throwing.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }

        if (data == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull m7.Options options)
            throws IOException {
        // With animation disabled the source is rejected without reading it, since && stops before
        // the header check; otherwise only a header detected as GIF is accepted.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
