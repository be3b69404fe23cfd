/*
 * Renders the url argument into a 480 by 480 QR bitmap with ZXing, shows the url as text below it,
 * and closes from tv_close.
 */
package com.talsatra.jdsys.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseDialogFragment;

/**
 * Shows an invite link as a QR code to scan, with the link under it.
 */
public class ShareCodeDialog extends BaseDialogFragment {
    /**
     * Side length in pixels of both the encoded matrix and the bitmap.
     */
    private static final int SIZE = 480;

    public static ShareCodeDialog newInstance(String url) {
        ShareCodeDialog dialog = new ShareCodeDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_share_code;
    }

    @Override
    protected void initData() {
        String url = getArguments().getString("url");
        ImageView ivCode = getView().findViewById(R.id.iv_qr_code);
        ((TextView) getView().findViewById(R.id.tv_url)).setText(url);
        getView().findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row, so the cell at x 3, y 2 lands at index 2 * 480
                    // + 3 = 963; set modules are black, the rest white.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 has no alpha and takes two bytes per pixel, about 450 KB for the 230400
            // pixels.
            ivCode.setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.RGB_565));
        } catch (WriterException e) {
            // If encoding fails the image is cleared, while the link text stays readable.
            ivCode.setImageBitmap(null);
        }
    }
}
