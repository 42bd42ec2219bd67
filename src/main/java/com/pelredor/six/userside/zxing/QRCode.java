/*
 * Builds QR code bitmaps with ZXing and decodes barcodes from a bitmap. createQRCodeBitmap encodes
 * the content into a square bit matrix. It paints each module in a fixed color or in a color
 * sampled from a scaled target image, and can pass the result to addLogo to draw a centered logo.
 * Builder keeps the same parameters with defaults, converts its size from dp to pixels, and calls
 * createQRCodeBitmap from into. decodeFromPhoto halves the image, recycles the input and tries ten
 * barcode formats.
 */
package com.pelredor.six.userside.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.utils.BitmapUtils;
import com.pelredor.six.userside.utils.DisplayMetricsUtils;

import java.util.Hashtable;
import java.util.Vector;

public class QRCode {

    /**
     * 生成二维码
     * @param content           扫描二维码显示的内容 如果没有内容，则返回null
     * @param outputSize        设置二维码最终显示的大小
     * @param charset           生成二维码的字符集
     * @param error_correction  二维码容差率 ，L:7%  M:15%  Q:25%  H:30%
     * @param margin            边空距离,可已控制间距
     * @param codeColor         二维码颜色
     * @param backgroundColor   二维码背景颜色
     * @param targetBitmap      二维码码点取色用的图片
     * @param logoBitmap        logo图标,设置logoBitmap后在二维码中间会显示LOGO
     * @param logoPercent       LOGO所占的比例,超出0~1时使用0.2
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int outputSize, @Nullable String charset,
                                            @Nullable String error_correction, @Nullable String margin, @ColorInt int codeColor,
                                            @ColorInt int backgroundColor, @Nullable Bitmap targetBitmap, @Nullable Bitmap logoBitmap,
                                            float logoPercent) {
        // Empty or null content and a non-positive size both give null rather than an exception.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (outputSize <= 0) {
            return null;
        }
        try {
            // Only non-empty settings become hints, so any left out use the encoder's defaults.
            // The margin is passed as a string because the map holds strings.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }
            // Asking for outputSize by outputSize makes the matrix the same size as the final
            // bitmap, so matrix cells map one to one onto pixels.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, outputSize, outputSize, hints);

            if (targetBitmap != null) {
                // Scaling the target to the output size keeps every getPixel(x, y) below in
                // bounds.
                targetBitmap = Bitmap.createScaledBitmap(targetBitmap, outputSize, outputSize, false);
            }

            // Row-major pixel buffer. With outputSize 3, pixel (x=2, y=1) lands at index 1*3+2 =
            // 5.
            int[] codeData = new int[outputSize * outputSize];
            // 二维码数据转换成像素数据
            for (int y = 0; y < outputSize; y++) {
                int offset = y * outputSize;
                for (int x = 0; x < outputSize; x++) {
                    if (matrix.get(x, y)) {
                        if (targetBitmap != null) {
                            codeData[offset + x] = targetBitmap.getPixel(x, y);
                        } else {
                            codeData[offset + x] = codeColor;
                        }
                    } else {
                        codeData[offset + x] = backgroundColor;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(codeData, 0, outputSize, 0, 0, outputSize, outputSize);
            if (logoBitmap != null) {
                return addLogo(qrBitmap, logoBitmap, logoPercent);
            }
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 在二维码中间添加logo图
     *
     * @param qrBitmap      二维码图片
     * @param logoBitmap    logo图标
     * @param logoPercent   logo占比,超出0~1时使用0.2
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap qrBitmap, @Nullable Bitmap logoBitmap, float logoPercent) {
        // Null input gives null and a missing logo returns the code image unchanged.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null){
            return qrBitmap;
        }
        // Percents outside 0..1 fall back to 0.2, so the logo covers a fifth of each side.
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }
        int width = qrBitmap.getWidth();
        int height = qrBitmap.getHeight();
        int logo_w = logoBitmap.getWidth();
        int logo_h = logoBitmap.getHeight();

        //设置该Bitmap是可变的
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //以新Bitmap创建一个画布
        Canvas canvas = new Canvas(bitmap);
        //把二维码画到画布上面
        canvas.drawBitmap(qrBitmap, 0, 0, null);

        int x = width / 2;
        int y = height / 2;
        // The canvas is scaled around the center, so the logo, drawn centered at its natural size,
        // ends up logoPercent of the code's size. Example: code 400 px, logo 100 px, percent 0.2
        // gives scale 0.8, an 80 px logo. Width and height are scaled separately, so a non-square
        // logo is stretched to the code's proportions.
        canvas.scale(width * logoPercent / logo_w, height * logoPercent / logo_h, x, y);

        //把logo画到画布上面
        canvas.drawBitmap(logoBitmap, x - logo_w / 2, y - logo_h / 2, null);
        return bitmap;
    }


    public static Result decodeFromPhoto(Bitmap bitmap) {
        Result rawResult = null;
        if (bitmap != null) {

            // Halves both sides before decoding. The input bitmap is recycled next, so callers
            // must not draw or reuse it afterwards.
            Bitmap scaledBitmap = BitmapUtils.zoomBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            bitmap.recycle();

            MultiFormatReader multiFormatReader = new MultiFormatReader();
            Hashtable<DecodeHintType, Object> hexMap = new Hashtable<>(2);
            Vector<BarcodeFormat> decodeFormats = new Vector<>();
            // decodeFormats is freshly created and empty, so this list is always built: four
            // UPC/EAN formats, four other 1D formats, QR code and Data Matrix, ten in all.
            if (decodeFormats.isEmpty()) {
                decodeFormats = new Vector<>();
                Vector<BarcodeFormat> vector1D = new Vector<>(5);
                vector1D.add(BarcodeFormat.UPC_A);
                vector1D.add(BarcodeFormat.UPC_E);
                vector1D.add(BarcodeFormat.EAN_13);
                vector1D.add(BarcodeFormat.EAN_8);

                Vector<BarcodeFormat> vectorOneD = new Vector<>(vector1D.size() + 4);
                vectorOneD.addAll(vector1D);
                vectorOneD.add(BarcodeFormat.CODE_39);
                vectorOneD.add(BarcodeFormat.CODE_93);
                vectorOneD.add(BarcodeFormat.CODE_128);
                vectorOneD.add(BarcodeFormat.ITF);

                Vector<BarcodeFormat> vectorQR = new Vector<>(1);
                vectorQR.add(BarcodeFormat.QR_CODE);
                Vector<BarcodeFormat> vectorDataMatrix = new Vector<>(1);
                vectorDataMatrix.add(BarcodeFormat.DATA_MATRIX);

                decodeFormats.addAll(vectorOneD);
                decodeFormats.addAll(vectorQR);
                decodeFormats.addAll(vectorDataMatrix);
            }

            hexMap.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            multiFormatReader.setHints(hexMap);
            try {
                // Any decoding exception, including when no code is found, is printed and leaves
                // the result null. A null bitmap also yields null.
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new BitmapLuminanceSource(scaledBitmap))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rawResult;
    }

    public static class Builder {

        /**
         * Defaults to 168 dp converted to pixels; size() also takes dp, not pixels.
         */
        private int size = DisplayMetricsUtils.dp2px(App.getContext(), 168);
        private String charSet = "utf-8";
        private String error_correction = "H";// L:7% M:15% Q:25% H:30%
        private String margin = "4";// 可改变此参数来设置二维码的边宽
        private int codeColor = Color.BLACK;// 二维码的颜色
        private int backgroundColor = Color.WHITE;// 二维码的显示的背景颜色
        private Bitmap targetBitmap = null;// 码点取色图片
        private Bitmap logoBitmap = null; // LOGO
        /**
         * The default 2 is outside 0..1, so addLogo uses 0.2 unless a valid percent is set.
         */
        private float logoPercent = 2; // LOGO所占的比例
        /**
         * Stays null until content() is called, and then createQRCodeBitmap returns null.
         */
        private String content;

        public Builder() {
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder size(int size) {
            this.size = DisplayMetricsUtils.dp2px(App.getContext(), size);
            return this;
        }

        /**
         * Stored as text because the encoder hints are passed as strings.
         */
        public Builder margin(int margin) {
            this.margin = String.valueOf(margin);
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder targetBitmap(Bitmap targetBitmap) {
            this.targetBitmap = targetBitmap;
            return this;
        }

        public Builder logoBitmap(Bitmap logoBitmap) {
            this.logoBitmap = logoBitmap;
            return this;
        }

        public Builder logoPercent(float logoPercent) {
            this.logoPercent = logoPercent;
            return this;
        }

        /**
         * The image view is set even when generation returns null, which clears it. The same
         * bitmap is returned to the caller.
         */
        public Bitmap into(ImageView qrImageView) {

            Bitmap bitmap = createQRCodeBitmap(content, size, charSet, error_correction,
                    margin, codeColor, backgroundColor, targetBitmap, logoBitmap, logoPercent);
            if (qrImageView != null)
                qrImageView.setImageBitmap(bitmap);
            return bitmap;
        }
    }
}
