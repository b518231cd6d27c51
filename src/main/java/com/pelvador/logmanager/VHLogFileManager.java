package com.pelvador.logmanager;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * VLog's file cache: appends lines to pelvador/log/FILE on the external storage; a failed write
 * is dropped.
 */
public class VHLogFileManager {

    public static synchronized void writeToStorage(String fileName, String text) {
        File dir = new File(Environment.getExternalStorageDirectory(), "pelvador/log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
