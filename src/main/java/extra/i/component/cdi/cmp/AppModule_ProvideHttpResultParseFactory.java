/*
 * Adapts AppModule.provideHttpResultParse to Dagger's Factory; each get() makes a new
 * AxdHttpResultParse, the parser AppModule hands to the OkhttpScheduler.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.http.HttpResultParse;

public final class AppModule_ProvideHttpResultParseFactory implements Factory<HttpResultParse> {
    private final AppModule module;

    public AppModule_ProvideHttpResultParseFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpResultParse get() {
        HttpResultParse parse = module.provideHttpResultParse();
        // This check holds the non-@Nullable contract, so get() returns a parser or throws and
        // never returns null.
        if (parse == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return parse;
    }

    public static Factory<HttpResultParse> create(AppModule module) {
        return new AppModule_ProvideHttpResultParseFactory(module);
    }
}
