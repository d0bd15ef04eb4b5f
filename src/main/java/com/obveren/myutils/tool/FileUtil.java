/*
 * Resolves files inside a per-project directory on external storage, creating that directory when
 * the class loads and any missing parent directory for each requested file.
 */
package com.obveren.myutils.tool;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具类：项目文件都放在外部存储下以 Config.mProjectName 命名的目录中
 */
public class FileUtil {

    /**
     * 项目目录，以分隔符结尾，可直接拼接文件名
     */
    public static String projectPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Config.getProjectName() + File.separator;

    static {
        // 直接拼接 projectPath 的调用方（如录像）需要目录已存在
        new File(projectPath).mkdirs();
    }

    /**
     * 项目目录下的文件，父目录不存在时先创建
     */
    public static File getFile(String fileName) {
        // fileName may include subdirectories; for example "a/b.apk" creates projectPath/a before
        // the file is returned. The file itself is not created.
        File file = new File(projectPath, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }
}
