/*
 * Implements f from the com.tencent.mm.sdk.openapi package by casting every message passed to a
 * into h and printing its d field. A message of any other type throws ClassCastException.
 */
package com.calvera.tao;

final class WxResponseListener implements com.tencent.mm.sdk.openapi.f {

    final GameActivity2 activity;

    WxResponseListener(final GameActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(com.tencent.mm.sdk.openapi.b_2 message) {
        com.tencent.mm.sdk.openapi.h response = (com.tencent.mm.sdk.openapi.h) message;
        System.out.println(response.d);
    }
}
