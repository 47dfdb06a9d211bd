// Stand-in for a Moloco SDK event processor (obfuscated, not served). No Moloco event is sent here, so its outlined task does nothing.
package com.moloco.sdk.acm.eventprocessing;

public class m_2 {
    public static void b(m_2 target) {
    }
}
