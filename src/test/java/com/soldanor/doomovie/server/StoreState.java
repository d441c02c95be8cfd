package com.soldanor.doomovie.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Test access to store state that has no public hook: what a user did, and extra catalogue rows
 * for paging. Locks on the store as its callers do.
 */
public final class StoreState {

    private StoreState() {
    }

    public static Set<String> liked(MovieStore store, String phone) {
        synchronized (store) {
            return Set.copyOf(store.user(phone).liked);
        }
    }

    public static Set<String> disliked(MovieStore store, String phone) {
        synchronized (store) {
            return Set.copyOf(store.user(phone).disliked);
        }
    }

    public static Set<String> myList(MovieStore store, String phone) {
        synchronized (store) {
            return Set.copyOf(store.user(phone).myList.keySet());
        }
    }

    /** The texts of the comments on the post under the parent (null: top level), oldest first. */
    public static List<String> comments(MovieStore store, String postId, String parentId) {
        synchronized (store) {
            return store.comments.stream().filter(c -> postId.equals(MovieStore.str(c, "postId"))
                    && java.util.Objects.equals(parentId, MovieStore.str(c, "parentId")))
                    .map(c -> MovieStore.str(c, "comment")).collect(Collectors.toList());
        }
    }

    /** Records that the user stopped the post at the given second, as lastWatchTime does. */
    public static void watched(MovieStore store, String phone, String postId, long time) {
        synchronized (store) {
            store.watch(store.user(phone), store.posts.get(postId), time, false);
        }
    }

    public static void like(MovieStore store, String phone, String postId) {
        synchronized (store) {
            store.like(store.user(phone), postId, true);
        }
    }

    public static void describe(MovieStore store, String postId, String description) {
        synchronized (store) {
            store.posts.get(postId).addProperty("description", description);
        }
    }

    /** Adds n pictures to the post's image collection, each a minute older than the last. */
    public static void addImages(MovieStore store, String postId, int n) {
        synchronized (store) {
            for (int i = 0; i < n; i++) {
                JsonObject image = new JsonObject();
                image.addProperty("postId", postId);
                image.addProperty("image", store.base + "/media/extra" + i + ".png");
                image.addProperty("user", "84900000001");
                image.addProperty("createdDate", 1700000000000L - i * 60000L);
                store.images.add(image);
            }
        }
    }

    /** Adds n copies of a film (same people), titled "<title> i". */
    public static void addCopies(MovieStore store, String filmId, int n) {
        synchronized (store) {
            for (int i = 1; i <= n; i++) {
                JsonObject film = store.posts.get(filmId).deepCopy();
                film.addProperty("id", filmId + "-" + i);
                film.addProperty("title", MovieStore.str(film, "title") + " " + i);
                store.posts.put(filmId + "-" + i, film);
            }
        }
    }
}
