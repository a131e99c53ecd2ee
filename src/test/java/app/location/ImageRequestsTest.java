package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentUriDecodesIntoTheView() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        ImageView view = new ImageView(context);

        ((ImageRequests) Glide.with(context)).load(uri).placeholder(android.R.color.darker_gray)
                .error(android.R.color.holo_red_dark).into(view);

        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void remoteAddressShowsTheErrorImage() {
        ImageView view = new ImageView(context);

        ((ImageRequests) Glide.with(context)).load("https://example.com/photo.png")
                .placeholder(android.R.color.darker_gray).override(200, 200).error(android.R.color.holo_red_dark).into(view);

        assertEquals(context.getColor(android.R.color.holo_red_dark), ((ColorDrawable) view.getDrawable()).getColor());
    }
}
