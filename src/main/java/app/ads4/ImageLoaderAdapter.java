package app.ads4;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载
 *
 */
public interface ImageLoaderAdapter<T> {
    /**
     * @param context 上下文
     * @param file    读取的图片文件
     * @param width   ImageView 宽度
     * @param height  ImageView 高度
     * @return 加载结果
     */
    T load(Context context, File file, int width, int height);

    /**
     * @param target ImageView
     * @param drawable load 方法返回的内容
     */
    void setImage(ImageView target, T drawable);
}
