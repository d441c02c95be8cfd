package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.custom.BottomBar;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.LoginFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.presentation.ui.fragments.SearchFragment;
import com.soldanor.doomovie.retrofit.RetrofitInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Browse jobs J08-J15 from the main screen: the home feed, "view all" grids, the genre menu, the
 * popular, ranking, my-list and review tabs, and search; then the rules they rest on. The screen
 * is tall so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class BrowseJobsTest extends AppTestBase {

    private static final String PHONE = "84900000001";
    private MainActivity app;

    /** J08: banners, suggestions, hot reviews, TV and category rows; after login a refresh adds "continue watching", whose episode opens. */
    @Test
    public void homeFeedShowsItsRowsAndContinueWatching() throws Exception {
        app = launch(new Intent());
        assertInOrder("Đường Về Phương Nam", "The Road South",
                "Đề xuất cho bạn", "Đường Về Phương Nam", "Cú Đấm Cuối Cùng",
                "Mùa Hoa Đào", "Peach Blossom Season",
                "Hot review", "Review: Đường Về Phương Nam", "Review: Cú Đấm Cuối Cùng",
                "Truyền hình", "Kênh Phim Việt", "Kênh Thiếu Nhi",
                "Hành động", "Biển Lặng", "Hài hước", "Gia Đình Là Số Một",
                "Phim bộ Việt Nam", "Mùa Hoa Đào", "Phim bộ Hàn Quốc", "Hoàng Cung Bí Sử");
        assertFalse(screen().contains("Xem tiếp"));

        String token = loginAs(PHONE).token();
        watch(token, "f1", 2700);
        refresh();
        assertInOrder("The Road South", "Xem tiếp", "Đường Về Phương Nam", "Đề xuất cho bạn");
        assertEquals(1, Collections.frequency(screen(), "Hành động"));
        ProgressBar progress = app.findViewById(R.id.frame).findViewById(R.id.progressBar2);
        assertEquals(50, progress.getProgress());

        tapItem("Review: Cú Đấm Cuối Cùng", R.id.imageView8);
        assertEquals("r2", opened(MainPlayerFragment.class, "POST"));

        back(app);
        watch(token, "s1e2", 900);
        refresh();
        tapItem("Mùa Hoa Đào - Tập 2", R.id.imageView8);
        waitFor(() -> app.findFragment(DetailFilmFragment.class) != null);
        assertEquals("s1e2", opened(DetailFilmFragment.class, "idPost"));
    }

    /** J09: "view all" of continue watching, hot reviews and a category, with its sub-category filter. */
    @Test
    public void viewAllOpensGridsAndTheCategoryFilter() throws Exception {
        app = launch(new Intent());
        watch(loginAs(PHONE).token(), "f3", 600);
        refresh();
        viewAll(app.findViewById(R.id.frame));
        assertInOrder("Xem tiếp", "Gia Đình Là Số Một");
        back(app);
        viewAll(app.findViewById(R.id.hotReview));
        assertInOrder("Hot review", "Review: Đường Về Phương Nam", "Review: Cú Đấm Cuối Cùng");
        back(app);

        viewAll(row("Hành động"));
        assertInOrder("Hành động", "Lọc", "Biển Lặng", "Bóng Đêm Sài Gòn",
                "Đường Về Phương Nam", "Cú Đấm Cuối Cùng");
        loadMore();
        click(decor(), "Lọc");
        View picker = ((DialogFragment) app.getSupportFragmentManager().findFragmentByTag("BottomDialogComment"))
                .getDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("Tất cả", "Võ thuật", "Trinh thám"), texts(picker));
        click(picker, "Trinh thám");
        waitFor(() -> !screen().contains("Biển Lặng"));
        assertInOrder("Trinh thám", "Bóng Đêm Sài Gòn", "Đường Về Phương Nam");
        assertFalse(screen().contains("Cú Đấm Cuối Cùng"));

        tapItem("Bóng Đêm Sài Gòn", R.id.imageView11);
        assertEquals("f4", opened(DetailFilmFragment.class, "idPost"));
    }

    /** J10: the header's genre button lists series and single-film genres; a genre opens its films. */
    @Test
    public void genreMenuOpensTheGenreGrid() {
        app = launch(new Intent());
        app.findViewById(R.id.btnCategory).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(menu).equals(Arrays.asList("Phim bộ", "Phim bộ Việt Nam", "Phim bộ Hàn Quốc",
                "Phim lẻ", "Hành động", "Hài hước")));
        click(menu, "Hành động");
        assertInOrder("Hành động", "Bóng Đêm Sài Gòn", "Đường Về Phương Nam", "Cú Đấm Cuối Cùng");
        // Only single films: the genre's coming-soon post is not one.
        assertFalse(screen().contains("Biển Lặng"));
    }

    /** J11: the popular tab lists films and series by views, also on a recreated (turned) screen. */
    @Test
    public void popularTabListsTheMostViewed() {
        app = launch(new Intent());
        tab(1);
        assertInOrder("Thịnh hành", "Đường Về Phương Nam", "Cú Đấm Cuối Cùng",
                "Gia Đình Là Số Một", "Mùa Hoa Đào", "Hoàng Cung Bí Sử", "Bóng Đêm Sài Gòn");
        tapItem("Mùa Hoa Đào", R.id.imageView11);
        assertEquals("s1", opened(DetailFilmFragment.class, "idPost"));

        ActivityController<MainActivity> screen = opened(Robolectric.buildActivity(MainActivity.class, splash(new Intent()))).setup();
        settle();
        screen.recreate(); // a turned screen: the tabs are the restored ones
        settle();
        app = screen.get();
        tab(1);
        assertInOrder("Thịnh hành", "Đường Về Phương Nam", "Cú Đấm Cuối Cùng");
    }

    /** J12: the ranking tab has day, week and month pages, each with its period and ranked posts. */
    @Test
    public void rankingTabShowsDayWeekAndMonth() {
        app = launch(new Intent());
        tab(2);
        assertInOrder("Ngày", "Tuần", "Tháng",
                "Ngày ", "Đường Về Phương Nam", "Mùa Hoa Đào", "Cú Đấm Cuối Cùng", "4", "Bóng Đêm Sài Gòn",
                "5", "Review: Đường Về Phương Nam",
                "Tuần ", "Cú Đấm Cuối Cùng", "Đường Về Phương Nam", "Mùa Hoa Đào", "4", "Hoàng Cung Bí Sử",
                "Tháng ", "Đường Về Phương Nam", "Cú Đấm Cuối Cùng", "Gia Đình Là Số Một");
        tapItem("Review: Đường Về Phương Nam", R.id.linearLayout10);
        assertEquals("r1", opened(MainPlayerFragment.class, "POST"));
    }

    /** J13: logged out, the my-list tab asks for login; logged in, it lists the liked videos. */
    @Test
    public void myListTabNeedsLoginThenListsLikedVideos() throws Exception {
        app = launch(new Intent());
        tab(3);
        assertNotNull(app.findFragment(LoginFragment.class));
        back(app);
        assertEquals(0, ((BottomBar) app.findViewById(R.id.bottom_bar)).getCurrentItemPosition());

        String token = loginAs(PHONE).token();
        RetrofitInterface.getAPIService().likeVideo(token, "f3").execute();
        tab(3);
        refresh();
        assertInOrder("Của tôi", "Gia Đình Là Số Một", "Family First");
    }

    /** J14: the review tab lists the hot reviews; a review opens the review player. */
    @Test
    public void reviewTabListsHotReviews() {
        app = launch(new Intent());
        tab(4);
        assertInOrder("Review phim", "Review: Đường Về Phương Nam", "Review: Cú Đấm Cuối Cùng");
        tapItem("Review: Đường Về Phương Nam", R.id.imageView11);
        assertEquals("r1", opened(MainPlayerFragment.class, "POST"));
    }

    /** J15: the header's search button; a typed key searched from the keyboard lists the matches. */
    @Test
    public void searchListsTheMatches() {
        app = launch(new Intent());
        search("đường");
        assertInOrder("Review: Đường Về Phương Nam", "Đường Về Phương Nam", "The Road South");
        tapItem("The Road South", R.id.linearLayout10);
        assertEquals("f1", opened(DetailFilmFragment.class, "idPost"));
    }

    // ---- rules ----

    /** Banner 1 opens its film or plays its first review; banner 2's my-list button needs login. */
    @Test
    public void homeBannersOpenTheFilmItsReviewOrLogin() {
        app = launch(new Intent());
        app.findViewById(R.id.banner).findViewById(R.id.btnView).performClick();
        settle();
        assertEquals("f1", opened(DetailFilmFragment.class, "idPost"));
        back(app);
        app.findViewById(R.id.btnReview).performClick();
        settle();
        assertEquals("r1", opened(MainPlayerFragment.class, "POST"));
        back(app);
        app.findViewById(R.id.banner2).findViewById(R.id.imageButton).performClick();
        settle();
        assertNotNull(app.findFragment(LoginFragment.class));
    }

    /** Search pages by 10, grids by 20: loading more asks from the next offset, a refresh from 0. */
    @Test
    public void listsLoadMoreFromTheNextOffset() {
        app = launch(new Intent());
        List<String> popular = Arrays.asList("Đường Về Phương Nam", "Cú Đấm Cuối Cùng", "Gia Đình Là Số Một",
                "Mùa Hoa Đào", "Hoàng Cung Bí Sử", "Bóng Đêm Sài Gòn");
        tab(1);
        loadMore();
        assertEquals(popular, titles(R.id.rcl_video_popular));
        refresh();
        assertEquals(popular, titles(R.id.rcl_video_popular));
        tab(4);
        loadMore();
        assertEquals(Arrays.asList("Review: Đường Về Phương Nam", "Review: Cú Đấm Cuối Cùng"), titles(R.id.recyclerView));
        tab(0);

        // Every title has a space: 10 matches, one page; the next page, from 10, brings none.
        search(" ");
        List<String> firstPage = titles(R.id.rcl_search);
        assertEquals(10, firstPage.size());
        loadMore();
        assertEquals(firstPage, titles(R.id.rcl_search));
    }

    /** An empty grid says so: my list of a user who likes nothing. */
    @Test
    public void anEmptyGridShowsTheNotice() {
        app = launch(new Intent());
        loginAs(PHONE);
        tab(3);
        refresh();
        assertInOrder("Của tôi", "Chưa có phim nào");
    }

    /** The "Free" badge shows on posts of package 1 only, in home rows, grids and search results. */
    @Test
    public void freeBadgeMarksFreePosts() {
        app = launch(new Intent());
        View suggest = app.findViewById(R.id.rcl_suggest);
        assertTrue(texts(listRow(suggest, "Đường Về Phương Nam")).contains("Miễn phí"));
        assertFalse(texts(listRow(suggest, "Cú Đấm Cuối Cùng")).contains("Miễn phí"));
        tab(1);
        View popular = app.findViewById(R.id.rcl_video_popular);
        assertTrue(texts(listRow(popular, "Mùa Hoa Đào")).contains("Miễn phí"));
        assertFalse(texts(listRow(popular, "Hoàng Cung Bí Sử")).contains("Miễn phí"));
        tab(0);
        search("cú đấm");
        View results = app.findViewById(R.id.rcl_search);
        assertTrue(texts(listRow(results, "Review: Cú Đấm Cuối Cùng")).contains("Miễn phí"));
        assertFalse(texts(listRow(results, "Cú Đấm Cuối Cùng")).contains("Miễn phí"));
    }

    /** Ranks 1-3 show a medal and no number, later ranks their number; each page is dated by the server. */
    @Test
    public void rankRowsShowMedalsThenNumbers() {
        app = launch(new Intent());
        tab(2);
        ViewGroup day = first(decor(), RecyclerView.class);
        int[] medals = {R.drawable.ic_rank1, R.drawable.ic_rank2, R.drawable.ic_rank3};
        for (int i = 0; i < 5; i++) {
            View row = day.getChildAt(i);
            ImageView medal = row.findViewById(R.id.imRank);
            TextView number = row.findViewById(R.id.txtRank);
            if (i < 3) {
                assertEquals(medals[i], resId(medal.getDrawable()));
                assertEquals(View.INVISIBLE, number.getVisibility());
            } else {
                assertEquals(String.valueOf(i + 1), texts(number).get(0));
            }
        }
        LocalDate today = LocalDate.now();
        assertInOrder("Ngày " + today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "Tuần " + today.minusDays(6).format(DateTimeFormatter.ofPattern("dd/MM")),
                "Tháng " + today.format(DateTimeFormatter.ofPattern("MM/yyyy")));
    }

    /** An empty key is refused with a notice; a key without matches says so and clears old results. */
    @Test
    public void searchChecksTheKey() {
        app = launch(new Intent());
        search("đường");
        EditText edit = app.findViewById(R.id.edit_search);
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The notice shows for 1.5 s only, so it is looked for at once.
        waitFor(() -> screen().contains("Vui lòng nhập từ khóa tìm kiếm"));
        search("không có phim này");
        assertTrue(screen().contains("Không tìm thấy kết quả"));
        assertFalse(screen().contains("The Road South"));
    }

    // ---- helpers ----

    private List<String> screen() {
        return texts(decor());
    }

    private View decor() {
        return app.getWindow().getDecorView();
    }

    /** Waits for texts starting so to appear on screen in this order (others may come between). */
    private void assertInOrder(String... expected) {
        try {
            waitFor(() -> missing(screen(), expected) == null);
        } catch (AssertionError e) {
            fail("no \"" + missing(screen(), expected) + "\" in order in " + screen());
        }
    }

    /** The first expected text that does not follow the ones before it, or null. */
    private static String missing(List<String> shown, String... expected) {
        int at = 0;
        for (String text : expected) {
            while (at < shown.size() && !shown.get(at).startsWith(text)) {
                at++;
            }
            if (at == shown.size()) {
                return text;
            }
            at++;
        }
        return null;
    }

    private void tab(int position) {
        ViewGroup bar = app.findViewById(R.id.bottom_bar);
        bar.getChildAt(position).performClick();
        settle();
    }

    /** Types the key in the search screen (opened from the header if need be) and searches from the keyboard. */
    private void search(String key) {
        if (app.findFragment(SearchFragment.class) == null) {
            app.findViewById(R.id.button_search).performClick();
            settle();
        }
        EditText edit = app.findViewById(R.id.edit_search);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Pulls the shown list to refresh. */
    private void refresh() {
        first(decor(), SmartRefreshLayout.class).autoRefresh();
        settle();
    }

    /** Scrolls the shown list to its end, which loads more. */
    private void loadMore() {
        first(decor(), SmartRefreshLayout.class).autoLoadMore();
        settle();
    }

    /** The home row with this title. */
    private View row(String title) {
        for (TextView t : visible(decor(), TextView.class)) {
            if (t.getId() == R.id.customTextView4 && t.getText().toString().equals(title)) {
                return (View) t.getParent().getParent();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void viewAll(View row) {
        row.findViewById(R.id.customTextView5).performClick();
        settle();
    }

    /** Taps the view with the id in the list item that shows the title. */
    private void tapItem(String title, int id) {
        for (View v = find(decor(), title); v != null; v = (View) v.getParent()) {
            if (v.findViewById(id) != null) {
                v.findViewById(id).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** The id of the post the screen of this class was opened with. */
    private String opened(Class<? extends Fragment> screen, String key) {
        Fragment f = app.getSupportFragmentManager().findFragmentByTag(screen.getName());
        assertNotNull(screen.getSimpleName() + " not opened", f);
        return ((Post) f.getArguments().getSerializable(key)).getId();
    }

    /** The titles the shown list with this id holds, in order. */
    private List<String> titles(int listId) {
        List<String> out = new ArrayList<>();
        View list = visible(decor(), listId);
        for (TextView t : visible(list, TextView.class)) {
            if (t.getId() == R.id.txtTitle) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Reports a watch position of the post, as the player does. */
    private static void watch(String token, String postId, int seconds) throws Exception {
        RetrofitInterface.getAPIService().postLastWatchTime("test-device", token, postId, false, seconds).execute();
    }
}
