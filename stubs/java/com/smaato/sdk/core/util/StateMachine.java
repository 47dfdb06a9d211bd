// Stand-in for the Smaato SDK's state machine (not served): the current state of a VAST player.
package com.smaato.sdk.core.util;

public final class StateMachine<S> {
    public S state;

    public StateMachine(S initialState) {
        this.state = initialState;
    }
}
