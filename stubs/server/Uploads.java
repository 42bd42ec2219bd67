// Part of the backend stand-in: object uploads (the Aliyun OSS API) and images.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The SDK's PUT of an object (see key()) is answered with the ETag it reads into PutObjectResult
 * and the CRC-64 of the bytes (x-oss-hash-crc64ecma) it compares when its CRC check is on. A GET
 * gives the stored bytes back; an image path that holds nothing (the catalogue's pictures) gets a
 * small generated PNG, so no picture comes from outside.
 */
public class Uploads {

    public static void routes(Router r) {
        r.put("/**", Uploads::put);
        r.delete("/**", q -> {
            oss(q);
            q.store.objects.remove(key(q));
            return new Backend.Raw(204, "text/plain", new byte[0]);
        });
        r.get("/{bucket}/**", q -> get(q.store, q.vars.get("bucket") + "/" + q.vars.get("rest")));
        r.get("/{file}", q -> get(q.store, q.vars.get("file")));
    }

    /** Only the OSS SDK (its "OSS key:signature" authorization) may store objects. */
    static void oss(Req q) {
        String auth = q.header("Authorization");
        String agent = q.header("User-Agent");
        if (!(auth != null && auth.startsWith("OSS ")) && !(agent != null && agent.contains("aliyun-sdk"))) {
            throw ApiError.notFound("没有这个接口: " + q.method + " " + q.path);
        }
    }

    /**
     * "bucket/key" of an OSS request. With an IP endpoint the SDK 2.9.5 sends PUT //key, which
     * OssFront turns into /key; with a host-name endpoint PUT /key; other versions send
     * PUT /bucket/key. The bucket is the system property "oss.bucket" (default "userside"), as
     * AliOSSManager reads it.
     */
    static String key(Req q) {
        String bucket = System.getProperty("oss.bucket", "userside");
        String rest = q.vars.get("rest");
        return rest.startsWith(bucket + "/") ? rest : bucket + "/" + rest;
    }

    static Object put(Req q) {
        oss(q);
        String key = key(q);
        q.store.objects.put(key, q.body);
        Backend.log("stored object " + key + " (" + q.body.length + " bytes)");
        return new Backend.Raw(200, "application/xml", new byte[0])
                .header("ETag", "\"" + Store.md5(q.body).toUpperCase() + "\"")
                .header("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""))
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(q.body)));
    }

    static Backend.Raw get(Store s, String key) {
        Backend.Raw raw = objectByKey(s, key);
        if (raw == null) {
            throw new ApiError(404, "NoSuchKey: " + key);
        }
        return raw;
    }

    /**
     * The object stored under a "bucket/key" path, or under a bare key in any bucket (the address
     * presignPublicObjectURL gives), or a generated picture for an image path; null otherwise.
     */
    public static Backend.Raw objectByKey(Store s, String path) {
        byte[] bytes = s.objects.get(path);
        if (bytes == null) {
            for (Map.Entry<String, byte[]> en : s.objects.entrySet()) {
                if (en.getKey().endsWith("/" + path) && en.getKey().indexOf('/') == en.getKey().length() - path.length() - 1) {
                    bytes = en.getValue();
                }
            }
        }
        String lower = path.toLowerCase();
        boolean image = lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$");
        if (bytes == null) {
            if (!image) {
                return null;
            }
            bytes = png(path.hashCode());
            return new Backend.Raw(200, "image/png", bytes);
        }
        String type = lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g$") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new Backend.Raw(200, type, bytes).header("ETag", "\"" + Store.md5(bytes) + "\"");
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    static long crc64(byte[] data) {
        long poly = 0xC96C5795D7870F42L;
        long crc = ~0L;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ poly : crc >>> 1;
            }
        }
        return ~crc;
    }

    /** A 64x64 PNG in one colour taken from the seed. */
    static byte[] png(int seed) {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x808080 | (seed & 0x7f7f7f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
