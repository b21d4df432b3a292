/*
 * Small file I/O helpers. readFile opens a path and hands the stream to inputStreamToString, which
 * reads it line by line and always closes it through closeQuietly. deleteFile removes a file or a
 * whole directory tree recursively and also records its latest outcome in a static flag.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.Logger;

public class FileUtil {

    /**
     * Written by every deleteFile call, including the recursive ones for children. After a
     * top-level call returns, it holds that call's result.
     */
    public static boolean deleteResult;

    /**
     * 读取文件
     */
    public static String readFile(String path) {
        FileInputStream fis = null;
        try {
            // If opening fails, fis stays null and readFile returns null instead of "".
            fis = new FileInputStream(path);
        } catch (Exception e) {
            Logger.debug("FileUtil", "AppFileMgr-->>readFile 读取文件失败");
            e.printStackTrace();
        }
        return inputStreamToString(fis);
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        boolean result = false;
        try {
            // result becomes true whenever the path is a file or a directory, whatever File.delete
            // returns; a path that does not exist gives false. Directory contents are deleted
            // depth-first before the directory itself.
            if (file.isFile()) {
                file.delete();
                result = true;
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                file.delete();
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
            Logger.debug("FileUtil", "AppFileMgr-->>deleteFile 文件删除出现异常！" + e.getMessage());
        }
        deleteResult = result;
        return result;
    }


    /**
     * 将流转换为 String，读取结束后关闭流
     */
    public static String inputStreamToString(InputStream in) {
        if (in == null) {
            return null;
        }
        BufferedReader reader = null;
        StringBuilder data = null;
        String line = "";
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            data = new StringBuilder();
            // readLine strips line terminators and nothing re-adds them, so a file holding "a\nb"
            // comes back as "ab".
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
        } catch (Exception e) {
            Logger.debug("FileUtil", "AppFileMgr-->>inputStream2String 读取文件失败");
            e.printStackTrace();
        } finally {
            // The caller's stream is closed here in every case, including after a read failure.
            closeQuietly(in);
        }

        return data == null ? "" : data.toString();
    }

    /**
     * 关闭IO，不需要捕获异常
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null array and null elements are skipped, and close failures are only logged, so every
        // remaining item is still attempted.
        if (closeables != null && closeables.length > 0) {
            for (Closeable item : closeables) {
                if (item != null) {
                    try {
                        item.close();
                    } catch (Exception e) {
                        Logger.debug("FileUtil", "AppFileMgr-->>closeIO close IO ERROR...");
                    }
                }
            }
        }
    }

    /**
     * 判断当前文件是否存在的
     */
    public static boolean fileExists(String path) {
        // A null or empty path reports false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }
}
