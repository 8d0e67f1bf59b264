/*
 * Maps each kind of saved file to a subfolder under one root that all constants share through a
 * static field. The root comes from setRootFolder or, failing that, from the app's external cache
 * dir when it is first needed.
 */
package extra.i.component.constants;

import extra.i.shiju.App;

import java.io.File;

/**
 * 保存用到的文件夹路径配置。
 */
public enum Folders {
    //图片上传
    upload_img("uploadImg"),
    //crash日志
    crash("logs/crash");
    //类型根目录
    public static File rootFolder;
    //类型子目录
    private String subFolder;

    /**
     * 初始化根目录
     *
     * @param rootFolder
     */

    public static void setRootFolder(File rootFolder) {
        Folders.rootFolder = rootFolder;
    }

    Folders(String sub) {
        this.subFolder = sub;
    }

    /**
     * 获取根目录
     */
    public File getRootFolder() {
        // Lazy fallback; if the cache dir also comes back null, the next call tries again.
        if (rootFolder == null) {
            rootFolder = App.getAppContext().getExternalCacheDir();
        }
        return rootFolder;
    }

    public File getFolder() {
        // Only builds the path and does not create the directory, e.g. crash gives
        // <root>/logs/crash.
        return new File(getRootFolder(), subFolder);
    }

    public File getFile(String fileName) {
        return new File(getFolder(), fileName);
    }
}
