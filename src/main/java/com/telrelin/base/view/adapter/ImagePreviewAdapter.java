/*
 * Each page loads one path or URL from the list through Glide and stays black until the picture
 * arrives. A tap on a page reports its position to the listener. The click handler is attached
 * once per holder and looks up the position only when the tap happens, so a recycled page reports
 * the page it now shows. A null list gives zero pages.
 */
package com.telrelin.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.databinding.ImagePreviewItemViewBinding;

import java.util.List;

/**
 * ViewPager2 pages of full-size pictures, one picture per page. The list is used as given, so a
 * caller that removes from it must notify the adapter itself.
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ViewHolder> {

    private final List<String> photoList;
    /**
     * This listener is optional, and taps are ignored while it is null. It can be set or replaced
     * at any time because the handler reads it at tap time.
     */
    private OnItemClickListener onItemClickListener;

    public ImagePreviewAdapter(List<String> photoList) {
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ImagePreviewItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.getRoot().setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION occurs while a page is being removed or before layout. Such taps are
            // dropped instead of passing -1 on.
            if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loading through the application context ties the load to the whole app, not to the
        // hosting screen. The page's root view is itself the image target.
        Glide.with(BaseApp.getApp())
                .load(photoList.get(position))
                .placeholder(R.color.black)
                .into(holder.binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return photoList == null ? 0 : photoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImagePreviewItemViewBinding binding;

        ViewHolder(ImagePreviewItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
