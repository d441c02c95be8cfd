/*
 * Drives the app's playback screens end to end and checks them through the JW player view each
 * screen holds: the file of its first playlist item, its position and quality, and the texts and
 * tabs the screen shows. Each test launches MainActivity, optionally logs in, opens a post's
 * detail from the home screen and starts playback. The helpers `play`, `playing` and
 * `watchAndLeave` chain in that order: tap play, wait for the expected server path, then advance
 * the main looper's clock and leave. The shared `store` is read back to check the watch record
 * saved for a user and item.
 */
package com.soldanor.doomovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.material.tabs.TabLayout;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.soldanor.doomovie.presentation.ui.activities.MainActivity;
import com.soldanor.doomovie.presentation.ui.custom.CustomButonSanPro;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePayment;
import com.soldanor.doomovie.presentation.ui.fragments.ContentPlayerFragment;
import com.soldanor.doomovie.presentation.ui.fragments.DetailFilmFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerFragment;
import com.soldanor.doomovie.presentation.ui.fragments.MainPlayerTVFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Playback (J20-J23, J26): the player screens reached from the home screen and from a post's
 * detail, checked by what the JW Player stand-in was given to play and what the screens show. The
 * stand-in never learns an item's length, so a test that needs an item to finish hands the app's
 * complete listener (the player screen) the event the player would send.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PlaybackJobsTest extends AppTestBase {

    /**
     * The same number logs the user in and keys the `store.watchRecord` lookups, so the two must
     * stay equal.
     */
    private static final String PHONE = "84900000001";

    // ---- one test per job ----

    @Test
    public void playingAFilmReportsWhereItStoppedAndResumesThere() {
        // Every test starts from an empty launch intent, so it begins on the home screen.
        MainActivity main = launch(new Intent());
        loginAs(PHONE);
        DetailFilmFragment detail = openDetail(main, "Đường Về Phương Nam");
        MainPlayerFragment player = play(main, detail, "/media/f1.m3u8");
        PlaylistItem item = jw(player).getPlaylist().get(0);
        // Caption paths are checked as `store.base` plus the server path, like the media sources.
        assertEquals(store.base + "/media/f1-vi.vtt", item.getCaptions().get(0).getFile());
        assertEquals("Đường Về Phương Nam", ((TextView) player.getView().findViewById(R.id.txtNameToolbar)).getText());
        // Logged in, a film gets three side tabs with continue-watching first; logged out it gets
        // two, as `sideTabsFollowTheLoginAndATapOnAnotherTypeReturnsToTheDetail` checks.
        assertEquals(Arrays.asList("Xem tiếp", "Phim liên quan", "Bình luận"), tabs(player));
        // A first play starts near zero, which the resume check below is measured against.
        assertTrue(jw(player).getPosition() < 5);

        // For example, 95 seconds of looper time leave `at` at about 95, and both entries of the
        // stored record must then equal that truncated value.
        int at = watchAndLeave(player, 95);
        waitFor(() -> Arrays.equals(new long[] {at, at}, store.watchRecord(PHONE, "f1")));

        player = play(main, detail, "/media/f1.m3u8");
        double resumed = jw(player).getPosition();
        // A resume is accepted within five seconds after the saved point: left at 95, the position
        // must fall in [95, 100).
        assertTrue(resumed >= at && resumed < at + 5);
        // `player` is reassigned above, so the lambda needs this effectively final copy.
        MainPlayerFragment again = player;
        waitFor(() -> find(again.getView(), "Đường Về Phương Nam") != null);
    }

    @Test
    public void trailerButtonPlaysThePreview() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Đường Về Phương Nam");
        // On this film the button starts its trailer, so the wait below names the trailer's path.
        detail.getView().findViewById(R.id.button5).performClick();
        MainPlayerFragment player = playing(main, "/media/f1-trailer.m3u8");
        assertFalse(snackbar(main, "Chưa có trailer"));
        // The trailer player carries no content panel child, unlike a film's player.
        assertNull(player.findChildFragment(ContentPlayerFragment.class));
    }

    @Test
    public void hotReviewPlaysItsVideoAndLeadsToItsFilm() {
        MainActivity main = launch(new Intent());
        clickItem(main.getWindow().getDecorView(), "Review: Đường Về Phương Nam");
        MainPlayerFragment player = playing(main, "/media/r1.m3u8");
        // A review opened from home gets only comment and review tabs; the wait allows them to be
        // bound after the player appears.
        waitFor(() -> tabs(player).equals(Arrays.asList("Bình luận", "Review")));

        // The button leads from the review to its film, recognised by the film's description text
        // appearing in the new detail.
        player.getView().findViewById(R.id.btnXemPhim).performClick();
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != null);
        DetailFilmFragment detail = main.findFragment(DetailFilmFragment.class);
        waitFor(() -> find(detail.getView(), "Hai anh em rời thành phố, trở về miền Tây tìm lại người cha đã mất liên lạc.") != null);
    }

    @Test
    public void seriesPlayerListsTheEpisodesAndPlaysATappedOne() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Mùa Hoa Đào");
        MainPlayerFragment player = play(main, detail, "/media/s1e1.m3u8");
        // A series gets an episode tab in place of continue-watching.
        waitFor(() -> tabs(player).equals(Arrays.asList("Tập phim", "Phim liên quan")));
        List<String> shown = texts(player.getView());
        assertTrue(shown.containsAll(Arrays.asList("Mùa Hoa Đào - Tập 1", "Mùa Hoa Đào - Tập 2", "Mùa Hoa Đào - Tập 3")));

        // Tapping an episode in the list switches the same player screen to that episode's file.
        clickItem(player.getView(), "Mùa Hoa Đào - Tập 3");
        playing(main, "/media/s1e3.m3u8");
    }

    @Test
    public void liveTvPlaysTheTappedChannelAndSwitchesFromTheGrid() {
        MainActivity main = launch(new Intent());
        // Live TV uses its own fragment type, so `source` takes a plain `Fragment` to serve both.
        clickItem(main.getWindow().getDecorView(), "Kênh Phim Việt");
        waitFor(() -> main.findFragment(MainPlayerTVFragment.class) != null);
        MainPlayerTVFragment tv = main.findFragment(MainPlayerTVFragment.class);
        waitFor(() -> (store.base + "/media/tv1.m3u8").equals(source(tv)));
        assertTrue(texts(tv.getView()).containsAll(Arrays.asList("Kênh Phim Việt", "Kênh Thiếu Nhi")));

        // The grid of other channels sits in the TV screen, and a tap there changes the source
        // without leaving it.
        clickItem(tv.getView(), "Kênh Thiếu Nhi");
        waitFor(() -> (store.base + "/media/tv2.m3u8").equals(source(tv)));
    }

    // ---- the rules they rest on ----

    /** The first episode saved and resumed, next episode on completion (none after the last), the episode tap saving, resuming the last episode. */
    @Test
    public void seriesPlaysItsEpisodesInOrderAndResumesTheLastOne() {
        MainActivity main = launch(new Intent());
        loginAs(PHONE);
        DetailFilmFragment detail = openDetail(main, "Mùa Hoa Đào");
        MainPlayerFragment player = play(main, detail, "/media/s1e1.m3u8");
        int first = watchAndLeave(player, 90);
        waitFor(() -> Arrays.equals(new long[] {first, first}, store.watchRecord(PHONE, "s1e1")));
        player = play(main, detail, "/media/s1e1.m3u8");
        double resumedFirst = jw(player).getPosition();
        assertTrue(resumedFirst >= first && resumedFirst < first + 5);
        // Completing the resumed first episode must move straight on to the second.
        player.onComplete(new CompleteEvent());
        playing(main, "/media/s1e2.m3u8");

        // Five minutes of the second episode are played so that tapping another episode has a
        // non-zero point to save.
        idle(300);
        int second = (int) jw(player).getPosition();
        clickItem(player.getView(), "Mùa Hoa Đào - Tập 3");
        playing(main, "/media/s1e3.m3u8");
        // The record for episode 2 is written when the tap on episode 3 leaves it, with the
        // position read just before the tap.
        waitFor(() -> Arrays.equals(new long[] {second, second}, store.watchRecord(PHONE, "s1e2")));

        int third = watchAndLeave(player, 120);
        waitFor(() -> Arrays.equals(new long[] {third, third}, store.watchRecord(PHONE, "s1e3")));
        player = play(main, detail, "/media/s1e3.m3u8");
        double resumed = jw(player).getPosition();
        assertTrue(resumed >= third && resumed < third + 5);

        // After the last episode, completion keeps the same source because there is no next
        // episode.
        player.onComplete(new CompleteEvent());
        settle();
        assertEquals(store.base + "/media/s1e3.m3u8", source(player));
    }

    @Test
    public void aLockedFilmIsNotPlayed() {
        MainActivity main = launch(new Intent());
        loginAs(PHONE);
        DetailFilmFragment detail = openDetail(main, "Cú Đấm Cuối Cùng");
        detail.getView().findViewById(R.id.btnPlay).performClick();
        settle();
        // A locked film opens the package payment dialog instead of the player.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPackagePayment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(main.findFragment(MainPlayerFragment.class));
        // Dismissed so it does not stay the latest showing dialog behind the rest of the test.
        ShadowDialog.getLatestDialog().dismiss();

        // Tapped in a free film's related list, the server refuses its link and the free film plays on.
        back(main);
        // The free film is opened afresh after going back, so its related list holds the locked
        // one.
        detail = openDetail(main, "Đường Về Phương Nam");
        MainPlayerFragment player = play(main, detail, "/media/f1.m3u8");
        clickItem(player.getView(), "Cú Đấm Cuối Cùng");
        assertTrue(snackbar(main, "Bạn cần mua nội dung này để xem"));
        // The refused link leaves the free film's file in the player.
        assertEquals(store.base + "/media/f1.m3u8", source(player));
    }

    @Test
    public void comingSoonPlaysItsTrailerAndAFilmWithoutOneSaysSo() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Biển Lặng");
        play(main, detail, "/media/cs1-trailer.m3u8");
        back(main);
        // One back press leaves the player and the second leaves the detail, so the next title is
        // tapped from the home screen.
        back(main);

        detail = openDetail(main, "Gia Đình Là Số Một");
        detail.getView().findViewById(R.id.button5).performClick();
        assertTrue(snackbar(main, "Chưa có trailer"));
        assertNull(main.findFragment(MainPlayerFragment.class));
    }

    @Test
    public void reviewsOfAFilmPlayTheirStreamAndAUserReviewItsFirstFile() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Đường Về Phương Nam");
        clickItem(detail.getView(), "Review: Đường Về Phương Nam");
        // Opened from a film's detail, a review plays its HLS path, not the path used from the
        // home screen.
        playing(main, "/media/r1-hls.m3u8");
        back(main);

        clickItem(detail.getView(), "Cảm nhận sau khi xem Đường Về Phương Nam");
        // A user's review has files rather than a stream; the first one is played.
        playing(main, "/media/ur1.m3u8");
    }

    /** Logged out a film has no continue-watching tab; an item of another type goes back to the detail. */
    @Test
    public void sideTabsFollowTheLoginAndATapOnAnotherTypeReturnsToTheDetail() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Đường Về Phương Nam");
        MainPlayerFragment player = play(main, detail, "/media/f1.m3u8");
        // Logged out, there is no continue-watching tab: only related films and comments.
        assertEquals(Arrays.asList("Phim liên quan", "Bình luận"), tabs(player));
        back(main);
        back(main);

        loginAs(PHONE);
        DetailFilmFragment series = openDetail(main, "Mùa Hoa Đào");
        // Watching episode 1 for 60 seconds while logged in creates the record that puts the
        // episode into the film's continue-watching list below.
        watchAndLeave(play(main, series, "/media/s1e1.m3u8"), 60);
        back(main);
        detail = openDetail(main, "Đường Về Phương Nam");
        player = play(main, detail, "/media/f1.m3u8");
        MainPlayerFragment film = player;
        // The list fills after the player appears, so the test waits for the episode's row before
        // tapping it.
        waitFor(() -> find(film.getView(), "Mùa Hoa Đào - Tập 1") != null);
        clickItem(player.getView(), "Mùa Hoa Đào - Tập 1");
        DetailFilmFragment shown = detail;
        // Both halves must hold together: the player is gone and the same detail fragment now
        // shows the tapped episode's name.
        waitFor(() -> main.findFragment(MainPlayerFragment.class) == null
                && text(shown.getView(), R.id.txtNameFilm).equals("Mùa Hoa Đào - Tập 1"));
    }

    @Test
    public void aPlayerErrorReplaysTheItemAtAutoQuality() {
        MainActivity main = launch(new Intent());
        DetailFilmFragment detail = openDetail(main, "Đường Về Phương Nam");
        MainPlayerFragment player = play(main, detail, "/media/f1.m3u8");
        // Sixty seconds of play put the position well past the start, so the restart near zero
        // checked below is visible.
        idle(60);
        player.onError(new ErrorEvent("source error", ExoPlaybackException.createForSource(
                new IOException("stream lost"), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)));
        settle();
        JWPlayerView jw = jw(player);
        // The current quality index is looked up in the quality list, and its label must be the
        // automatic one.
        assertEquals("Auto", jw.getQualityLevels().get(jw.getCurrentQuality()).getLabel());
        double restarted = jw.getPosition();
        idle(10);
        // A replay from the start: under 5 seconds right after the error, then at least 10 seconds
        // further after 10 seconds of looper time.
        assertTrue(restarted < 5 && jw.getPosition() >= restarted + 10);
    }

    /** The player's info panel writes in the Source Sans Pro assets: Semibold for bold text, ExtraLight else. */
    @Test
    public void sanProViewsWriteInTheirAssetFonts() {
        Context context = RuntimeEnvironment.getApplication();
        TextView count = LayoutInflater.from(context).inflate(R.layout.fragment_contain_player, null)
                .findViewById(R.id.text_num_comment);
        // Robolectric's typeface shadow reports the asset path the typeface was created from as
        // its family name.
        assertEquals("fonts/SourceSansPro-ExtraLight.otf", shadowOf(count.getTypeface()).getFontDescription().getFamilyName());
        // The button is built in code with no attributes, so only the bold style set below decides
        // its font.
        CustomButonSanPro button = new CustomButonSanPro(context);
        button.setTypeface(null, Typeface.BOLD);
        assertEquals("fonts/SourceSansPro-Semibold.otf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
    }

    // ---- helpers ----

    /** Taps the post on the home screen and waits for its detail. */
    private DetailFilmFragment openDetail(MainActivity main, String title) {
        // The previous detail is remembered so the wait requires a new instance, not one still on
        // the back stack.
        DetailFilmFragment before = main.findFragment(DetailFilmFragment.class);
        clickItem(main.getWindow().getDecorView(), title);
        waitFor(() -> main.findFragment(DetailFilmFragment.class) != before
                && main.findFragment(DetailFilmFragment.class).isResumed());
        DetailFilmFragment detail = main.findFragment(DetailFilmFragment.class);
        // The wait for the title text keeps callers from reading a detail before its post is
        // bound.
        waitFor(() -> find(detail.getView(), title) != null);
        return detail;
    }

    /** Taps the detail's play button and waits for the player to play the media. */
    private MainPlayerFragment play(MainActivity main, DetailFilmFragment detail, String media) {
        detail.getView().findViewById(R.id.btnPlay).performClick();
        return playing(main, media);
    }

    /** Waits for the player screen to have been given the media (a path on the server) to play. */
    private MainPlayerFragment playing(MainActivity main, String media) {
        MainPlayerFragment[] player = new MainPlayerFragment[1];
        // The assignment inside the condition keeps the latest fragment found; a one-element array
        // is used because a lambda cannot assign a local. With media "/media/f1.m3u8" the source
        // must equal `store.base + "/media/f1.m3u8"`.
        waitFor(() -> (player[0] = main.findFragment(MainPlayerFragment.class)) != null
                && (store.base + media).equals(source(player[0])));
        return player[0];
    }

    /** Lets the item play on for the seconds, then leaves with the back button; the position left at. */
    private static int watchAndLeave(MainPlayerFragment player, int seconds) {
        // The player's position is read after this, so the seconds decide where the item is left.
        idle(seconds);
        // The cast truncates the position to whole seconds, for example 95.8 gives 95.
        int at = (int) jw(player).getPosition();
        player.getView().findViewById(R.id.button_back).performClick();
        // The tasks the back click posted on the main looper are run before settling, so the leave
        // completes before the caller checks the store.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        return at;
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by that many seconds and runs each task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static JWPlayerView jw(Fragment player) {
        // Both player fragment types keep the player view under the same id, so a plain `Fragment`
        // is enough here.
        return player.getView().findViewById(R.id.jw_player);
    }

    /** The file of the item the player was given, or null. */
    private static String source(Fragment player) {
        List<PlaylistItem> items = jw(player).getPlaylist();
        // Only the first source of the first item counts; an empty playlist or an item without
        // sources gives null, which no expected path equals.
        return items.isEmpty() || items.get(0).getSources().isEmpty() ? null : items.get(0).getSources().get(0).getFile();
    }

    /** The tab titles of the player's side panel. */
    private static List<String> tabs(MainPlayerFragment player) {
        TabLayout tabs = player.getView().findViewById(R.id.tabsC);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            // A tab without a custom view gives a null title, so list comparisons against expected
            // titles fail rather than throw.
            out.add(tab == null ? null : ((TextView) tab.findViewById(R.id.txtTabDetail)).getText().toString());
        }
        return out;
    }

    /** Whether a snackbar with the text shows within the next two seconds. */
    private static boolean snackbar(MainActivity main, String text) {
        boolean[] seen = new boolean[1];
        long end = SystemClock.uptimeMillis() + 2000;
        // The condition turns true once the text is found or the uptime clock passes `end`, so the
        // wait also ends when no snackbar appears; `seen[0]` tells which of the two happened.
        waitFor(() -> (seen[0] = find(main.getWindow().getDecorView(), text) != null) || SystemClock.uptimeMillis() > end);
        return seen[0];
    }
}
