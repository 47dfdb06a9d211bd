/*
 * A pass-through FrameWriter: every method calls the same method on the wrapped delegate with the
 * same arguments and returns its result, adding no state or checks of its own. Subclasses extend
 * it and override only the frames they want to intercept or change, then call super or the
 * delegate so the frame still reaches the underlying writer.
 */
package calmetro;

import com.google.common.base.Preconditions;

import framed.FrameWriter;
import framed.Header;
import framed.Settings;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

public abstract class ForwardingFrameWriter implements FrameWriter {
  /**
   * Public and final, so a subclass can write to the underlying writer directly and bypass its own
   * overrides.
   */
  public final FrameWriter delegate;

  public ForwardingFrameWriter(FrameWriter frameWriter) {
    // A null writer is rejected here with a NullPointerException whose message is delegate, so the
    // error appears at construction rather than on the first frame.
    this.delegate = Preconditions.checkNotNull(frameWriter, "delegate");
  }

  @Override
  public void ackSettings(Settings settings) throws IOException {
    this.delegate.ackSettings(settings);
  }

  @Override
  public void close() throws IOException {
    this.delegate.close();
  }

  @Override
  public void connectionPreface() throws IOException {
    this.delegate.connectionPreface();
  }

  @Override
  public void data(boolean z, int i, Buffer source, int i2) throws IOException {
    this.delegate.data(z, i, source, i2);
  }

  @Override
  public void flush() throws IOException {
    this.delegate.flush();
  }

  @Override
  public void goAway(int i, ErrorCode errorCode, byte[] bArr) throws IOException {
    this.delegate.goAway(i, errorCode, bArr);
  }

  @Override
  public void headers(int i, List<Header> list) throws IOException {
    this.delegate.headers(i, list);
  }

  /**
   * Reports the delegate's limit unchanged, so a subclass that rewrites data frames has to stay
   * within this same limit.
   */
  @Override
  public int maxDataLength() {
    return this.delegate.maxDataLength();
  }

  @Override
  public void ping(boolean z, int i, int i2) throws IOException {
    this.delegate.ping(z, i, i2);
  }

  @Override
  public void pushPromise(int i, int i2, List<Header> list) throws IOException {
    this.delegate.pushPromise(i, i2, list);
  }

  @Override
  public void rstStream(int i, ErrorCode errorCode) throws IOException {
    this.delegate.rstStream(i, errorCode);
  }

  @Override
  public void settings(Settings settings) throws IOException {
    this.delegate.settings(settings);
  }

  @Override
  public void synReply(boolean z, int i, List<Header> list) throws IOException {
    this.delegate.synReply(z, i, list);
  }

  @Override
  public void synStream(boolean z, boolean z2, int i, int i2, List<Header> list) throws IOException {
    this.delegate.synStream(z, z2, i, i2, list);
  }

  @Override
  public void windowUpdate(int i, long j) throws IOException {
    this.delegate.windowUpdate(i, j);
  }
}
