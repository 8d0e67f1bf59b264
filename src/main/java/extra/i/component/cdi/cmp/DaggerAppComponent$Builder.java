/*
 * Collects the modules for DaggerAppComponent: appModule must be set, while a missing
 * managerModule is replaced by a new ManagerModule at build time.
 */
package extra.i.component.cdi.cmp;

public final class DaggerAppComponent$Builder {
    AppModule appModule;

    ManagerModule managerModule;

    DaggerAppComponent$Builder() {
    }

    /**
     * The default ManagerModule is stored in this builder, so a second build call reuses it,
     * though each call returns a new component.
     */
    public AppComponent build() {
        if (appModule == null) {
            throw new IllegalStateException("appModule must be set");
        }
        if (managerModule == null) {
            this.managerModule = new ManagerModule();
        }
        return new DaggerAppComponent(this);
    }

    public DaggerAppComponent$Builder appModule(AppModule appModule) {
        if (appModule == null) {
            throw new NullPointerException("appModule");
        }
        this.appModule = appModule;
        return this;
    }

    public DaggerAppComponent$Builder managerModule(ManagerModule managerModule) {
        if (managerModule == null) {
            throw new NullPointerException("managerModule");
        }
        this.managerModule = managerModule;
        return this;
    }
}
