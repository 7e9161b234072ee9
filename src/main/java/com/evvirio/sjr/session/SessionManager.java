package com.evvirio.sjr.session;

import android.content.Context;

import com.evvirio.sjr.bean.User;

import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Holds the current User (the session lives in its sessionId). saveUser replaces it and writes it
 * by Java serialization to the app's files dir; the first get after a cold start reads it back.
 * Never null: without a saved user it is a logged-out one (khh "-1").
 */
public class SessionManager {
    private static final String USER_FILE = "user.dat";
    private static SessionManager instance;
    private User user;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized User getUser() {
        if (user == null) {
            user = restoreUser();
        }
        return user;
    }

    public User getSession() {
        return getUser();
    }

    public User getUserInfo() {
        return getUser();
    }

    /**
     * Callers may change the returned user in place and save it again.
     */
    public synchronized void saveUser(Context context, User user) {
        this.user = user;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), USER_FILE)))) {
            out.writeObject(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private User restoreUser() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(x.app().getFilesDir(), USER_FILE)))) {
            return (User) in.readObject();
        } catch (Exception e) {
            // 没有保存过的用户: 未登录
            User u = new User();
            u.setKhh("-1");
            return u;
        }
    }
}
