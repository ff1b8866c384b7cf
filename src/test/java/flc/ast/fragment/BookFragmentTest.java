/*
 * Runs MainActivity's book tab against a local ResServer serving the files in
 * stubs/resserver/books. For the whole class, the stk.res.host property points the app at that
 * server. Each test opens MainActivity and waits for the three server books to appear. waitFor
 * polls a condition while draining the main looper, because loading, downloading and searching
 * finish off the main thread. The tests cover the list, search, reading books into the app's
 * myBook folder, and collecting books into BOOK_DATA, including the ACTION_BOOK broadcast and
 * unregistering its receiver.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.MainActivity;
import flc.ast.adapter.BookAdapter2;
import flc.ast.bean.MyBookBean;
import resserver.ResServer;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import xkh.zhangshangyuedu.dongyan.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookFragmentTest {

    private static final File BOOKS = new File("stubs/resserver/books");
    private static ResServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; the port the server reports goes into the property the app
        // reads.
        server = ResServer.start(0, BOOKS);
        System.setProperty("stk.res.host", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("stk.res.host");
    }

    /** The tab lists the server's books with their authors. */
    @Test
    public void listsServerBooks() throws Exception {
        open();
        // Expected rows in list order, as name and author pairs.
        String[][] books = {{"Salt and Honey", "Anonymous"}, {"The Clockmaker's Apprentice", "Tobias Venn"}, {"The Lantern Keeper", "Mara Holt"}};
        for (int i = 0; i < books.length; i++) {
            assertEquals(books[i][0], ((TextView) row(i, R.id.tvBook2ItemName)).getText().toString());
            assertEquals(books[i][1], ((TextView) row(i, R.id.tvBook2ItemDesc)).getText().toString());
        }
    }

    /** Search filters by case-sensitive substring, shows the empty view on no match and reloads all on an empty query. */
    @Test
    public void searchFiltersAndEmptyQueryReloads() throws Exception {
        open();
        // The stored title is "The Lantern Keeper", so lowercase "lantern" matches nothing. The
        // list hides and tvBookNoSearch shows.
        search("lantern");
        assertShown(false);
        search("Lantern");
        assertShown(true);
        assertEquals(1, count());
        assertEquals("The Lantern Keeper", book(0).getName());
        // An empty query after a failed search reloads all three books from the server, which is
        // why it waits.
        search("lantern");
        search("");
        waitFor(() -> count() == 3);
        assertShown(true);
    }

    /** Reading downloads into myBook and opens the file; a present file opens as is; a name resolving outside is refused. */
    @Test
    public void readDownloadsOpensAndRefusesOutsideNames() throws Exception {
        open();
        // Downloaded books are saved here, under their name plus ".txt".
        String dir = PathUtils.getInternalAppFilesPath() + "/myBook/";
        click(0, R.id.ivBook2ItemRead);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        File salt = new File(dir + "Salt and Honey.txt");
        // The downloaded copy must match the server's file byte for byte.
        assertEquals(read(new File(BOOKS, salt.getName())), read(salt));
        assertOpened(salt);

        File clock = new File(dir + "The Clockmaker's Apprentice.txt");
        // The file already exists, so reading opens it without downloading, and its content stays
        // "mine".
        Files.writeString(clock.toPath(), "mine");
        click(1, R.id.ivBook2ItemRead);
        assertOpened(clock);
        assertEquals("mine", read(clock));

        ((BookAdapter2) list.getAdapter()).setData(2, GsonUtils.fromJson("{'name':'../x','url':'" + book(2).getUrl() + "'}", StkResBean.class));
        click(2, R.id.ivBook2ItemRead);
        waitFor(() -> ShadowToast.showedCustomToast("Download failed", android.R.id.message));
        assertFalse(new File(PathUtils.getInternalAppFilesPath(), "x.txt").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Collecting stores a book once saved and not on a failed save, a broadcast re-marks rows from storage, uncollecting removes it, leaving drops the receiver. */
    @Test
    public void collectMarksStoresAndFollowsBroadcast() throws Exception {
        open();
        click(0, R.id.ivBook2ItemColl);
        // The collect icon changes once 500 ms has passed; the book is stored only after its
        // download completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.drawable.sc1, shadowOf(((ImageView) row(0, R.id.ivBook2ItemColl)).getDrawable()).getCreatedFromResId());
        waitFor(() -> ShadowToast.showedCustomToast("Download complete", android.R.id.message));
        assertEquals(Collections.singletonList("Salt and Honey"), stored());

        ((BookAdapter2) list.getAdapter()).setData(1, GsonUtils.fromJson("{'name':'Gone','url':'http://127.0.0.1:1/x'}", StkResBean.class));
        click(1, R.id.ivBook2ItemColl);
        waitFor(() -> ShadowToast.showedCustomToast("Download failed", android.R.id.message));
        assertFalse(book(1).isSelected());
        assertEquals(Collections.singletonList("Salt and Honey"), stored());

        // The store now holds only the Lantern Keeper. The broadcast makes the screen re-mark its
        // rows from storage, clearing row 0 and selecting row 2.
        MyBookBean lantern = new MyBookBean(null, null, null, "The Lantern Keeper", null, null);
        SPUtil.putString(app, "BOOK_DATA", GsonUtils.toJson(Collections.singletonList(lantern)));
        app.sendBroadcast(new Intent("ACTION_BOOK"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(book(0).isSelected());
        assertTrue(book(2).isSelected());

        // Uncollecting switches the icon back to wsc1 and empties the store.
        click(2, R.id.ivBook2ItemColl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.drawable.wsc1, shadowOf(((ImageView) row(2, R.id.ivBook2ItemColl)).getDrawable()).getCreatedFromResId());
        assertEquals(Collections.emptyList(), stored());
        // After destroy, no registered receiver listens for ACTION_BOOK.
        controller.destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction("ACTION_BOOK")));
    }

    private void open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.rvBookList);
        waitFor(() -> count() == 3);
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Checks up to 100 times at 20 ms intervals, then asserts one last time, so a timeout
        // fails with the condition still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    private StkResBean book(int i) {
        return ((BookAdapter2) list.getAdapter()).getItem(i);
    }

    private View row(int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private void click(int i, int id) {
        // Draining first lets pending binds finish, so the row holder exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        row(i, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String query) {
        ((TextView) main.findViewById(R.id.etBookSearch)).setText(query);
        main.findViewById(R.id.tvBookSearchStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(boolean rows) {
        assertEquals(rows ? View.VISIBLE : View.GONE, list.getVisibility());
        assertEquals(rows ? View.GONE : View.VISIBLE, main.findViewById(R.id.tvBookNoSearch).getVisibility());
    }

    private void assertOpened(File file) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(Uri.fromFile(file), intent.getData());
    }

    private static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        // A missing key reads as "[]", which parses to an empty list.
        List<MyBookBean> beans = GsonUtils.fromJson(SPUtil.getString(app, "BOOK_DATA", "[]"), new TypeToken<List<MyBookBean>>() {
        }.getType());
        for (MyBookBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }
}
