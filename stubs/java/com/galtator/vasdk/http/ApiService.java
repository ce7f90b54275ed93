// Stand-in for the account verification SDK (VASDK): the Retrofit interface of its server; nothing here calls an endpoint.
package com.galtator.vasdk.http;

public interface ApiService {
}
