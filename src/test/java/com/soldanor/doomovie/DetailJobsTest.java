/*
 * Robolectric tests that walk the app from the home feed into a film's detail, the player's
 * comments and replies, and an actor or director page. Each checks both what the screen shows and
 * what the fake server recorded through StoreState. A test seeds server state first, then openFilm
 * launches MainActivity, optionally logs in, taps the film and waits for its title. openComments
 * goes on from there into the player. Results arrive after a click returns, so every check after
 * an action polls with waitFor. The shared field main is only set by openFilm, so each test opens
 * a film before using helpers that read it.
 */
package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterImageCollections;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterItemComment;
import com.soldanor.doomovie.presentation.ui.fragments.AuthorInfoFragment;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.server.StoreState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Film detail, like / dislike, my list, the actor / director page, and the player's comments and
 * replies (J16-J19, J24, J25), reached from the home feed. A tall screen lets lists lay out whole.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class DetailJobsTest extends AppTestBase {

    /** A new user: the server names it by its phone number, which the comment lists mask. */
    private static final String USER = "84911112222";
    /**
     * The same title is the feed item openFilm taps and the name the detail must show.
     */
    private static final String FILM = "Đường Về Phương Nam";

    /**
     * Replaced by every openFilm call, which launches a fresh activity, and null until the first
     * call.
     */
    private MainActivity main;

    @Test
    public void filmDetailShowsThePostAndReloadsWithARelatedFilm() {
        // Seeded before the film opens so the record is in place when the detail loads; the "Xem
        // tiếp" row checked below depends on it.
        StoreState.watched(store, USER, "s1", 600);
        View detail = openFilm(USER, FILM).getView();

        assertTrue(texts(detail).containsAll(Arrays.asList(FILM, "2024", "13+", "90 phút", "7.4",
                "Hai anh em rời thành phố, trở về miền Tây tìm lại người cha đã mất liên lạc.",
                "Đạo diễn:Phạm Quốc Việt.", "Diễn viên:Trần Minh Khang, Lê Thu Hà.",
                "Tổng quan", "Review", "Nhạc phim", "Bộ sưu tập",
                "Xem tiếp", "Mùa Hoa Đào", "Phim liên quan", "Cú Đấm Cuối Cùng",
                "Review phim", "Review: Đường Về Phương Nam", "Về Nam-Lê Minh", "Minh Anh")));
        // This film's price stays hidden, while the related film opened below shows "15,000 VND"
        // in the same view.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.txt_price).getVisibility());
        ImageView poster = detail.findViewById(R.id.imgThumb);
        // The poster loads after the detail opens, so the test waits until the loading placeholder
        // has been replaced.
        waitFor(() -> resId(poster.getDrawable()) != R.drawable.bg_default_img_loading);
        // The grey background is the not-in-my-list state; the add test below waits for
        // btn_added_my_list instead.
        assertEquals(R.drawable.btn_my_list_grey, resId(detail.findViewById(R.id.button6).getBackground()));

        detail.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store.base + "/watch?v=f1", share.getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.layout_imdb).performClick();
        assertEquals(store.base + "/media/f1-imdb.html", shadowOf(main).getNextStartedActivity().getDataString());
        // Tapping the soundtrack row opens its page by URL, just as the IMDb block does.
        clickItem(detail, "Về Nam-Lê Minh");
        assertEquals(store.base + "/media/f1-ost.html", shadowOf(main).getNextStartedActivity().getDataString());

        // A related film reloads the same detail view, so the test waits on its title and price
        // rather than on a new fragment.
        clickItem(detail, "Cú Đấm Cuối Cùng");
        waitFor(() -> text(detail, R.id.txtNameFilm).equals("Cú Đấm Cuối Cùng"));
        waitFor(() -> text(detail, R.id.txt_price).equals("15,000 VND"));
        assertTrue(texts(detail).contains("Một võ sĩ giải nghệ bước lên sàn đấu lần cuối để cứu phòng tập của thầy mình."));
    }

    @Test
    public void likeTurnsTheLikeIconOn() {
        View detail = openFilm(USER, FILM).getView();
        assertEquals(R.drawable.ic_like, resId(((ImageView) detail.findViewById(R.id.imgLike)).getDrawable()));

        detail.findViewById(R.id.layoutLike).performClick();

        // The icon changes only once the like has gone through, so the test polls before checking
        // the server's liked set.
        waitFor(() -> resId(((ImageView) detail.findViewById(R.id.imgLike)).getDrawable()) == R.drawable.ic_liked);
        assertEquals(Set.of("f1"), StoreState.liked(store, USER));
    }

    @Test
    public void myListButtonAddsAndRemovesTheFilm() {
        View detail = openFilm(USER, FILM).getView();
        StoreState.like(store, USER, "f1");
        View button = detail.findViewById(R.id.button6);

        button.performClick();
        waitFor(() -> resId(button.getBackground()) == R.drawable.btn_added_my_list);
        assertEquals(Set.of("f1"), StoreState.myList(store, USER));
        // Searched over the whole window, not just the detail view.
        View screen = main.getWindow().getDecorView();
        assertTrue(texts(screen).contains("Đã thêm vào yêu thích"));

        back(main);                                     // the My list tab has it without a pull
        // Goes to the My list tab, where the film just added must appear.
        click(screen, "Của tôi");
        waitFor(() -> texts(screen).contains(FILM));
        clickItem(screen, FILM);
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null);
        // A second DetailFilmFragment opens from My list, and its button has to start in the added
        // state.
        View again = main.findFragment(DetailFilmFragment.class).getView().findViewById(R.id.button6);
        waitFor(() -> resId(again.getBackground()) == R.drawable.btn_added_my_list);
        again.performClick();
        waitFor(() -> resId(again.getBackground()) == R.drawable.btn_my_list_grey);
        assertTrue(StoreState.myList(store, USER).isEmpty());
    }

    @Test
    public void directorPageShowsThePersonAndTheirFilms() {
        View detail = openFilm(USER, FILM).getView();

        // The director's name is a clickable span inside txtAuthor, not a separate view.
        clickSpan(detail.findViewById(R.id.txtAuthor), "Phạm Quốc Việt");
        waitFor(() -> main.findFragment(AuthorInfoFragment.class) != null);
        View page = main.findFragment(AuthorInfoFragment.class).getView();
        // The director has three films here, so the wait is for all three rows to be bound before
        // the texts are read.
        waitFor(() -> itemCount(page.findViewById(R.id.recyclerView)) == 3);

        assertTrue(texts(page).containsAll(Arrays.asList("Thông tin đạo diễn", "Phạm Quốc Việt",
                "Các phim đã đạo diễn", FILM, "Cú Đấm Cuối Cùng", "Hoàng Cung Bí Sử")));
        ImageView avatar = page.findViewById(R.id.ic_avatar);
        waitFor(() -> resId(avatar.getDrawable()) != R.drawable.ic_user_default_avatar);

        // Kept so the wait below can tell when a new detail fragment has replaced it.
        DetailFilmFragment first = main.findFragment(DetailFilmFragment.class);
        clickItem(page, "Hoàng Cung Bí Sử");
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != first);
        View next = main.findFragment(DetailFilmFragment.class).getView();
        waitFor(() -> text(next, R.id.txtNameFilm).equals("Hoàng Cung Bí Sử"));
    }

    @Test
    public void playerCommentsListAndPostAComment() {
        View player = openComments(USER);
        assertTrue(texts(player).containsAll(Arrays.asList("Bình luận", "Minh Anh",
                "Phim hay, cảnh quay miền Tây rất đẹp.", "1 trả lời", "Viết bình luận...")));

        // Tapping the comment bar opens a dialog holding the edit box and the send button.
        Dialog dialog = openWriteBar(visible(player, R.id.layout_comment));
        send(dialog, "Xem xong muốn về quê ngay.");

        waitFor(() -> itemCount(comments(player)) == 2);
        // Row 0 is the newest comment, and the author's phone is masked: 84911112222 shows as
        // 84911112***.
        assertEquals(Arrays.asList("84911112***", "Vừa mới xong", "Xem xong muốn về quê ngay."),
                rowTexts(comments(player), 0));
        // The server keeps comments oldest first, the reverse of the list's order; a null parent
        // means top-level comments.
        assertEquals(Arrays.asList("Phim hay, cảnh quay miền Tây rất đẹp.", "Xem xong muốn về quê ngay."),
                StoreState.comments(store, "f1", null));
    }

    @Test
    public void replyScreenListsAndPostsReplies() {
        View player = openComments(USER);
        clickItem(player, "Phim hay, cảnh quay miền Tây rất đẹp.");
        // The reply list may not exist yet, so visible is checked for null before its count is
        // read.
        waitFor(() -> visible(player, R.id.rcl_answer) != null && itemCount(visible(player, R.id.rcl_answer)) == 1);
        assertTrue(texts(player).containsAll(Arrays.asList("Trả lời nội dung", "Minh Anh",
                "Phim hay, cảnh quay miền Tây rất đẹp.", "Đồng ý, nhạc phim cũng hay.")));

        send(openWriteBar(visible(player, R.id.layout_answer)), "Nhạc phim do ai viết vậy?");

        waitFor(() -> itemCount(visible(player, R.id.rcl_answer)) == 2);
        assertEquals(Arrays.asList("84911112***", "Vừa mới xong", "Nhạc phim do ai viết vậy?"),
                rowTexts(visible(player, R.id.rcl_answer), 0));
        // Replies are stored under their parent comment id, here cm1.
        assertEquals(Arrays.asList("Đồng ý, nhạc phim cũng hay.", "Nhạc phim do ai viết vậy?"),
                StoreState.comments(store, "f1", "cm1"));

        // Closing the reply screen returns to the comment list, where the parent's count must now
        // read "2 trả lời".
        visible(player, R.id.ic_close_parent).performClick();
        waitFor(() -> texts(player).contains("2 trả lời"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void likeAndDislikeExcludeEachOtherAndToggle() {
        // Seeded before opening, so the like icon starts in its on state.
        StoreState.like(store, USER, "f1");
        View detail = openFilm(USER, FILM).getView();
        ImageView like = detail.findViewById(R.id.imgLike);
        ImageView dislike = detail.findViewById(R.id.imgDisLike);
        assertEquals(R.drawable.ic_liked, resId(like.getDrawable()));

        detail.findViewById(R.id.layoutDisLike).performClick();
        // Dislike uses the same ic_liked drawable for its on state; turning dislike on also clears
        // the like, on screen and on the server.
        waitFor(() -> resId(dislike.getDrawable()) == R.drawable.ic_liked);
        assertEquals(R.drawable.ic_like, resId(like.getDrawable()));
        assertEquals(Set.of("f1"), StoreState.disliked(store, USER));
        assertTrue(StoreState.liked(store, USER).isEmpty());

        // A second tap turns dislike off again, and the like stays off.
        detail.findViewById(R.id.layoutDisLike).performClick();
        waitFor(() -> resId(dislike.getDrawable()) == R.drawable.ic_like);
        assertEquals(R.drawable.ic_like, resId(like.getDrawable()));
        assertTrue(StoreState.disliked(store, USER).isEmpty());
    }

    @Test
    public void loggedOutActionsLeadToLogin() {
        // A null phone leaves the app logged out, and opening the film brings up a dialog
        // prompting the user to log in.
        View detail = openFilm(null, FILM).getView();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts(ShadowDialog.getLatestDialog())
                .containsAll(Arrays.asList("Bạn chưa đăng nhập, hãy đăng nhập để hưởng miễn phí data", "Đăng nhập")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the prompt opens the login screen, which closeLogin then backs out of.
        dialog.findViewById(R.id.button_confirm).performClick();
        closeLogin();

        // Like, dislike and my list each lead to login when no one is logged in.
        for (int id : new int[] {R.id.layoutLike, R.id.layoutDisLike, R.id.button6}) {
            detail.findViewById(id).performClick();
            closeLogin();
        }
        // Playing still works while logged out; only tapping the comment bar leads to login.
        detail.findViewById(R.id.btnPlay).performClick();
        waitFor(() -> main.findFragment(MainPlayerFragment.class) != null);
        View player = main.findFragment(MainPlayerFragment.class).getView();
        waitFor(() -> texts(player).contains("Viết bình luận..."));
        visible(player, R.id.layout_comment).performClick();
        closeLogin();
    }

    @Test
    public void emptyCommentsAreRefused() {
        View player = openComments(USER);
        Dialog dialog = openWriteBar(visible(player, R.id.layout_comment));
        // The send button starts hidden, but send still works because performClick runs the
        // listener whatever the view's visibility.
        assertEquals(View.GONE, dialog.findViewById(R.id.button_comment).getVisibility());
        send(dialog, "   ");
        // Blank text brings up a warning and adds no row.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Vui lòng nhập bình luận"));
        assertEquals(1, itemCount(comments(player)));
        // The test waits for the first warning to clear, so the reply check below sees a new one
        // rather than this one.
        waitFor(() -> !texts(main.getWindow().getDecorView()).contains("Vui lòng nhập bình luận"));

        clickItem(player, "Phim hay, cảnh quay miền Tây rất đẹp.");
        waitFor(() -> visible(player, R.id.rcl_answer) != null && itemCount(visible(player, R.id.rcl_answer)) == 1);
        send(openWriteBar(visible(player, R.id.layout_answer)), "   ");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Vui lòng nhập bình luận"));
        assertEquals(1, itemCount(visible(player, R.id.rcl_answer)));
        // The server must still hold one comment and one reply, so neither blank send reached it.
        assertEquals(1, StoreState.comments(store, "f1", null).size());
        assertEquals(1, StoreState.comments(store, "f1", "cm1").size());
    }

    @Test
    public void commentsTabNeedsTheConfigSwitch() {
        // The switch is set before openFilm launches the app, while holding the store's monitor.
        synchronized (store) {
            store.config().addProperty("comment", false);
        }
        View detail = openFilm(USER, FILM).getView();
        detail.findViewById(R.id.btnPlay).performClick();
        waitFor(() -> main.findFragment(MainPlayerFragment.class) != null);
        View player = main.findFragment(MainPlayerFragment.class).getView();
        // Waiting for the related tab shows the tabs have been built, so the missing comments tab
        // is a real absence and not a delay.
        waitFor(() -> texts(player).contains("Phim liên quan"));
        assertFalse(texts(player).contains("Bình luận"));
    }

    @Test
    public void longDescriptionCollapsesAndATapToggles() {
        // 800 characters: the collapsed text is the first 400 followed by "....", and each tap
        // switches between the full and collapsed forms.
        char[] text = new char[800];
        Arrays.fill(text, 'a');
        StoreState.describe(store, "f1", new String(text));
        View detail = openFilm(USER, FILM).getView();
        TextView description = detail.findViewById(R.id.txtDescription);
        assertEquals(new String(text, 0, 400) + "....", description.getText().toString());

        description.performClick();
        assertEquals(new String(text), description.getText().toString());
        description.performClick();
        assertEquals(new String(text, 0, 400) + "....", description.getText().toString());
    }

    @Test
    public void collectionsAndActorFilmsLoadTwentyMoreOnLoadMore() {
        // The image list ends at 26 after one load-more, so the first page holds twenty and the
        // second brings the six beyond them.
        StoreState.addImages(store, "f1", 25);
        // The actor's film list ends at 24: twenty on the first page, then the last four.
        StoreState.addCopies(store, "f3", 20);
        View detail = openFilm(USER, FILM).getView();
        RecyclerView images = list(detail, AdapterImageCollections.class);
        waitFor(() -> itemCount(images) == 20);
        loadMore(images);
        waitFor(() -> itemCount(images) == 26);

        // An actor's span opens the same AuthorInfoFragment; its heading reads "Thông tin diễn
        // viên" instead of the director page's "Thông tin đạo diễn".
        clickSpan(detail.findViewById(R.id.txtActors), "Lê Thu Hà");
        waitFor(() -> main.findFragment(AuthorInfoFragment.class) != null);
        RecyclerView films = main.findFragment(AuthorInfoFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> itemCount(films) == 20);
        assertTrue(texts(main.findFragment(AuthorInfoFragment.class).getView()).contains("Thông tin diễn viên"));
        loadMore(films);
        waitFor(() -> itemCount(films) == 24);
    }

    // ---- helpers ----

    /**
     * Launches the app, logs the phone in (null: stays logged out) as a sign-in within the app
     * leaves it, and opens the film from the home feed.
     */
    private DetailFilmFragment openFilm(String phone, String title) {
        // An empty intent gives a plain launch to the home feed.
        main = launch(new Intent());
        if (phone != null) {
            loginAs(phone);
        }
        // The film is found by its title anywhere in the window, so the title must be visible in
        // the home feed.
        clickItem(main.getWindow().getDecorView(), title);
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null);
        DetailFilmFragment detail = main.findFragment(DetailFilmFragment.class);
        // The fragment exists before its data is bound, so the test waits until the title matches.
        waitFor(() -> text(detail.getView(), R.id.txtNameFilm).equals(title));
        settle();
        return detail;
    }

    /** Opens the film as the user, plays it, and waits for the player's comments tab. */
    private View openComments(String phone) {
        // Play is pressed on the detail's btnPlay, which opens the player fragment.
        openFilm(phone, FILM).getView().findViewById(R.id.btnPlay).performClick();
        waitFor(() -> main.findFragment(MainPlayerFragment.class) != null);
        View player = main.findFragment(MainPlayerFragment.class).getView();
        // The seeded top comment appearing marks the comments tab as loaded.
        waitFor(() -> texts(player).contains("Phim hay, cảnh quay miền Tây rất đẹp."));
        return player;
    }

    /**
     * Returns the latest dialog, so the tap must open one; otherwise an earlier dialog, or null,
     * comes back.
     */
    private static Dialog openWriteBar(View bar) {
        bar.performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text straight into the edit box, then clicks send whether or not the button is
     * shown.
     */
    private static void send(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.edit_comment)).setText(text);
        dialog.findViewById(R.id.button_comment).performClick();
    }

    /** Waits for the login screen, then leaves it with back. */
    private void closeLogin() {
        waitFor(() -> main.findFragment(LoginFragment.class) != null);
        // Pops the top back-stack entry at once; the assert confirms that entry was the login
        // screen.
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertNull(main.findFragment(LoginFragment.class));
    }

    /** Loads more into the list, as pulling up at its end does. */
    private static void loadMore(RecyclerView list) {
        // Walks up the parents until it reaches a SmartRefreshLayout, so the list must sit inside
        // one.
        View v = list;
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        ((SmartRefreshLayout) v).autoLoadMore();
        settle();
    }

    /** Clicks the name's span in a text of linked names, as a tap on it does. */
    private static void clickSpan(TextView names, String name) {
        // The names' text must be a Spanned.
        Spanned text = (Spanned) names.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only a span whose covered text exactly equals the name is clicked; no match means
            // nothing happens.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(name)) {
                span.onClick(names);
            }
        }
        settle();
    }

    /** The first shown list below root with an adapter of the class. */
    private static RecyclerView list(View root, Class<?> adapter) {
        // Returns null when no shown list has a matching adapter.
        return visible(root, RecyclerView.class).stream().filter(r -> adapter.isInstance(r.getAdapter())).findFirst().orElse(null);
    }

    private static RecyclerView comments(View root) {
        return list(root, AdapterItemComment.class);
    }

    private static int itemCount(View list) {
        // Counts the adapter's items, not the rows laid out, and the list must already have an
        // adapter.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static List<String> rowTexts(View list, int position) {
        // The holder is null if the row at that position is not bound, so callers wait on the item
        // count first.
        return texts(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }
}
