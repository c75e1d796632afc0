/*
 * Reads a whole file into a byte array by copying it through a buffered stream in 1 KB chunks.
 */
package com.tools.app.net;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
    /**
     * 以二进制 byte 数组读取整个文件
     */
    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        // Checking first raises a FileNotFoundException that names the path.
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            int bufSize = 1024;
            byte[] buffer = new byte[bufSize];
            int len;
            // read returns -1 only at end of stream, and each pass writes exactly len bytes; a
            // 2500-byte file copies as 1024, 1024 and 452.
            while (-1 != (len = bis.read(buffer, 0, bufSize))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } finally {
            // Close errors on the input are printed and swallowed, so they never replace the
            // returned array.
            try {
                if (null != bis) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }
}
