/*
 * Dependency-injection ClassFactory whose construction-time mode picks the static DiPlayerLayer
 * factory that builds the object: 0 uses u, 1 uses r, and any other value uses m. Each is given
 * the same DiConstructor.
 */
package video.vast;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class VastPlayerClassFactory implements ClassFactory {
    public final int mode;

    public VastPlayerClassFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (this.mode) {
            default: {
                return DiPlayerLayer.m(constructor);
            }
            case 0: {
                return DiPlayerLayer.u(constructor);
            }
            case 1: {
                return DiPlayerLayer.r(constructor);
            }
        }
    }
}
