package com.valrivan.travellogs_vehiclelogbook.activities;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.valrivan.travellogs_vehiclelogbook.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A details screen with a photo. Tapping the image view offers the camera, the gallery or removing
 * the photo, as ExpenseDetailsActivity does; the photo's JPEG bytes are kept in selectedImageData.
 */
public abstract class PhotoDetailsActivity extends AppCompatActivity
        implements PopupMenu.OnMenuItemClickListener
{
    protected byte[] selectedImageData;
    protected ImageView imageView;
    private String mCurrentPhotoPath;

    /**
     * Looks up imageView, shows the stored photo if there is one, and opens the photo popup on a
     * tap.
     */
    protected void setupImageView(byte[] imageData)
    {
        selectedImageData = imageData;
        imageView = findViewById(R.id.imageView);
        if (selectedImageData != null)
        {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(selectedImageData, 0, selectedImageData.length));
        }
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(PhotoDetailsActivity.this, v);
                popup.setOnMenuItemClickListener(PhotoDetailsActivity.this);
                popup.inflate(R.menu.activity_driver_details_image_popup_menu);
                popup.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);

        switch (item.getItemId())
        {
            case R.id.item_photo:
                takePhoto();
                return true;

            case R.id.item_select:
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 2);
                return true;

            case R.id.item_remove:
                selectedImageData = null;
                imageView.setImageDrawable(getDrawable(R.drawable.ic_menu_camera));
                return true;

            default:
                return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            // The camera wrote the photo to mCurrentPhotoPath; it is scaled and turned upright.
            bitmap = RotateBitmap(getResizedBitmap(BitmapFactory.decodeFile(mCurrentPhotoPath)),
                    getOrientationOfImage(mCurrentPhotoPath));
        }
        if (requestCode == 2 && resultCode == RESULT_OK)
        {
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
            cursor.moveToFirst();
            String picturePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            bitmap = BitmapFactory.decodeFile(picturePath);
        }
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            selectedImageData = stream.toByteArray();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The camera's answer may reach a screen recreated while the camera was open.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
    }

    private void takePhoto()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            try
            {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                Uri photoURI = FileProvider.getUriForFile(this, "com.example.android.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1);
            }
            catch (IOException ex)
            {
                Log.i("PhotoDetailsActivity", "IOException" + ex);
            }
        }
    }

    /**
     * The longer side becomes 2048 and the other keeps the ratio.
     */
    private static Bitmap getResizedBitmap(Bitmap image)
    {
        int maxSize = 2048;
        int width = image.getWidth();
        int height = image.getHeight();
        if (width > height) {
            height = height * maxSize / width;
            width = maxSize;
        } else {
            width = width * maxSize / height;
            height = maxSize;
        }
        return Bitmap.createScaledBitmap(image, width, height, false);
    }

    private static int getOrientationOfImage(String path)
    {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
