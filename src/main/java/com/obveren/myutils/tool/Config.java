/*
 * Holds process-wide static settings: a project folder name that setProjectPath replaces for every
 * later getProjectName caller, a log file name, and fixed relative cache-image and log subfolder
 * names.
 */
package com.obveren.myutils.tool;

/**
 * 全局参数配置
 */
public class Config {

    public static String mProjectName = "ZhiShenBian";//项目路径名称

    //工作过程日志文件名
    public static final String LOGGER_FILE_NAME = "work.txt";

    private static String cacheImage = "cache/";

    private static String cacheLog = "log/";

    public static String getProjectName() {
        return mProjectName;
    }

    public static String getCacheLog() {
        return cacheLog;
    }

    public static String getCacheImage() {
        return cacheImage;
    }

    /*设置该项目的文件夹名称*/
    public static void setProjectPath(String pathName) {
        mProjectName = pathName;
    }
}
