/*
 * Supplies an HttpScheduler by asking three providers for an OkHttpClient, an IRequestListener and
 * an HttpResultParse, then passing them to AppModule.provideHttpScheduler. The factory holds the
 * providers rather than their values, so every get() pulls the arguments again and makes a fresh
 * module call. Any reuse depends on what the providers themselves return.
 */
package extra.i.component.cdi.cmp;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import extra.i.common.http.HttpResultParse;
import extra.i.common.http.HttpScheduler;
import extra.i.common.http.IRequestListener;

import javax.inject.Provider;

public final class AppModule_ProvideHttpScheduler2Factory implements Factory<HttpScheduler> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IRequestListener> requestListenerProvider;

  private final Provider<HttpResultParse> resultParseProvider;

  public AppModule_ProvideHttpScheduler2Factory(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<IRequestListener> requestListenerProvider,
      Provider<HttpResultParse> resultParseProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled. Without them a
    // null is stored and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert requestListenerProvider != null;
    this.requestListenerProvider = requestListenerProvider;
    assert resultParseProvider != null;
    this.resultParseProvider = resultParseProvider;
  }

  @Override
  public HttpScheduler get() {
    // Java evaluates the arguments left to right, so the client provider runs before the listener
    // and parser providers.
    HttpScheduler provided =
        module.provideHttpScheduler(
            okHttpClientProvider.get(), requestListenerProvider.get(), resultParseProvider.get());
    // A null result fails here as a NullPointerException instead of being passed on to an injected
    // field.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpScheduler> create(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<IRequestListener> requestListenerProvider,
      Provider<HttpResultParse> resultParseProvider) {
    return new AppModule_ProvideHttpScheduler2Factory(
        module, okHttpClientProvider, requestListenerProvider, resultParseProvider);
  }
}
