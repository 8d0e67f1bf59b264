// Stand-in for the secure-pay SDK's pay listener (obfuscated name com.zenbevio.secure.model.d): a(..) gets the
// pay answer, b() the order being paid.
package com.zenbevio.secure.model;

public interface d {
    void a(PayResult result);

    PayOrder b();
}
