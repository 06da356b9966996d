/*
 * Keeps the picked picture paths in its own list and shows one tile per path, plus a trailing add
 * tile while the count is below maxNumber. Every tile uses the same layout, and onBindViewHolder
 * chooses which views show by comparing the position with the list size. Taps go to one
 * OnPublishImageClickListener, which gets the index into getData() for picture and delete taps.
 * addData and removeAt each change the list and then redraw the whole grid.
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
import com.telrelin.base.databinding.PublishImageItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add tile. The add tile is shown only while fewer than the
 * maximum number of pictures are picked, and it is not part of getData().
 */
public class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.ViewHolder> {

    /**
     * Cap on pictures that still leaves an add tile; with 0 the add tile never shows.
     */
    private final int maxNumber;
    private final List<String> data = new ArrayList<>();
    /**
     * May stay null, in which case every tap is ignored.
     */
    private OnPublishImageClickListener onPublishImageClickListener;

    public PublishImageAdapter(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(PublishImageItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // Positions are read at tap time, so recycled holders report their current place.
        holder.binding.add.setOnClickListener(v -> {
            if (onPublishImageClickListener != null) {
                onPublishImageClickListener.onAddClick();
            }
        });
        holder.binding.image.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // position < data.size() keeps the add tile's slot, whose index equals data.size(),
            // from being reported as a picture.
            if (position != RecyclerView.NO_POSITION && position < data.size() && onPublishImageClickListener != null) {
                onPublishImageClickListener.onImageClick(position);
            }
        });
        holder.binding.delete.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < data.size() && onPublishImageClickListener != null) {
                onPublishImageClickListener.onImageDeleteClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position data.size() is the add tile, present only when getItemCount counted it. Each
        // branch sets all three views because one holder can show a picture now and the add tile
        // later.
        if (position < data.size()) {
            holder.binding.add.setVisibility(View.GONE);
            holder.binding.image.setVisibility(View.VISIBLE);
            holder.binding.delete.setVisibility(View.VISIBLE);
            Glide.with(BaseApp.getApp())
                    .load(data.get(position))
                    .placeholder(R.color.color_dddddd)
                    .centerCrop()
                    .into(holder.binding.image);
        } else {
            holder.binding.add.setVisibility(View.VISIBLE);
            holder.binding.image.setVisibility(View.GONE);
            holder.binding.delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example with maxNumber 9: 3 pictures give 4 items, the last being the add tile; 9
        // pictures give 9 items and no add tile.
        return data.size() < maxNumber ? data.size() + 1 : data.size();
    }

    /**
     * The picked pictures only, without the add tile. Changing it directly needs a
     * notifyDataSetChanged afterwards.
     */
    public List<String> getData() {
        return data;
    }

    /**
     * The whole grid is redrawn because the add tile can disappear once the cap is reached.
     */
    public void addData(String path) {
        data.add(path);
        notifyDataSetChanged();
    }

    public void addData(List<String> paths) {
        data.addAll(paths);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range indexes are ignored, so a stale index passed back from a tap changes nothing.
     */
    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        // The add tile may come back, so the whole grid is redrawn.
        notifyDataSetChanged();
    }

    public void setOnMomentPublishImageClickListener(OnPublishImageClickListener onPublishImageClickListener) {
        this.onPublishImageClickListener = onPublishImageClickListener;
    }

    public interface OnPublishImageClickListener {
        void onAddClick();

        void onImageClick(int position);

        void onImageDeleteClick(int position);
    }

    /**
     * Keeps the binding so binding and click code reach the tile's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final PublishImageItemViewBinding binding;

        ViewHolder(PublishImageItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
