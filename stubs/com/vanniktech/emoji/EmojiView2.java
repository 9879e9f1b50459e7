package com.vanniktech.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.databinding.EmojiView2Binding;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the emoji picker of the emoji library's fork that the app was built with
 * (com.vanniktech:emoji 0.8.0 has none): the emoji_view2 panel, a grid of the installed provider's
 * emojis, each item built by the emoji itself (r_2); a tap types the emoji into the edit text at
 * its cursor, the backspace key deletes as the keyboard's delete key does.
 */
public final class EmojiView2 extends FrameLayout {

    public EmojiView2(@NonNull Context context, @NonNull EditText editText) {
        super(context);
        EmojiView2Binding binding = EmojiView2Binding.inflate(LayoutInflater.from(context), this, true);
        List<Emoji> emojis = new ArrayList<>();
        for (EmojiCategory category : EmojiManager.getInstance().getCategories()) {
            Collections.addAll(emojis, category.getEmojis());
        }
        b_2 onClick = (view, emoji) -> {
            Editable text = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            text.replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
        };
        binding.emojiRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        binding.emojiRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A new item view each time: the item's click listener is bound to its emoji.
                FrameLayout cell = (FrameLayout) holder.itemView;
                cell.removeAllViews();
                cell.addView(((r_2) emojis.get(position)).a(null, cell, onClick, null));
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        binding.backspace.setOnClickListener(v -> editText.dispatchKeyEvent(new KeyEvent(0, 0,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL)));
    }
}
