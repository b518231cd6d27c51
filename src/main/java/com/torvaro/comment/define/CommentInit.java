/*
 * Lazily created singleton whose init fills the Constants paths and creates their folders; until
 * init runs, those paths stay empty strings.
 */
package com.torvaro.comment.define;

import android.content.Context;

import java.io.File;

/**
 * Start-up of the comment module: sets the file locations in Constants and makes their folders.
 */
public class CommentInit {

    private static CommentInit instance;

    private CommentInit() {
    }

    public static CommentInit getInstance() {
        // Created on the first call and then kept for the life of the process.
        if (null == instance) {
            instance = new CommentInit();
        }
        return instance;
    }

    public void init(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, so the internal files
        // folder is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        Constants.ROOT_FILEPATH = root.getAbsolutePath();
        Constants.AD_FILEPATH = Constants.ROOT_FILEPATH + "/ad";
        Constants.QM_FILEPATH = Constants.ROOT_FILEPATH + "/qm";
        // Only this path ends in a separator, so file names are appended to it directly.
        Constants.EDU_FILEPATH = Constants.ROOT_FILEPATH + "/edu/";
        // Always internal storage, whatever root became above.
        Constants.ALI_ASSETS_FILEPATH = context.getFilesDir().getAbsolutePath() + "/aliyun";
        // mkdirs also creates missing parents and just returns false when the folder already
        // exists.
        new File(Constants.AD_FILEPATH).mkdirs();
        new File(Constants.QM_FILEPATH).mkdirs();
        new File(Constants.EDU_FILEPATH).mkdirs();
        new File(Constants.ALI_ASSETS_FILEPATH).mkdirs();
    }
}
