/*
 * Builder writes straight into its one UploadImageTask, so build returns that same object;
 * UploadImageManager reads the fields only when the queued upload runs.
 */
package com.calvera.baselibrary.engine.net.progress;

import com.calvera.baselibrary.engine.net.NetResponseListener;

import java.io.File;

/**
 * One image to upload, scaled down to the given bounds first (0 means no bound).
 */
public class UploadImageTask {
    public File file;
    /**
     * When both width and height bounds apply, the stricter ratio is used and the aspect is kept.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Checked against the JPEG size; quality steps down no lower than 20, so the result may still
     * exceed it.
     */
    public int maxByteSize;
    public NetResponseListener listener;

    public static class Builder {
        public final UploadImageTask task = new UploadImageTask();

        public Builder setFile(File file) {
            task.file = file;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            task.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            task.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxByteSize(int maxByteSize) {
            task.maxByteSize = maxByteSize;
            return this;
        }

        public Builder setNetResponseListener(NetResponseListener listener) {
            task.listener = listener;
            return this;
        }

        public UploadImageTask build() {
            return task;
        }
    }
}
