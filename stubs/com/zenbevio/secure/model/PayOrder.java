// Stand-in for the secure-pay SDK's order model (obfuscated in the SDK) that com.zenbevio.secure.model.d.b()
// hands out; field a holds the session token the server last gave.
package com.zenbevio.secure.model;

public class PayOrder {
    public String a;
}
