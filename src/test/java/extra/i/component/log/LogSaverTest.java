/*
 * Drives ErrorLogSaver and NetWorkLogSaver against a greenDAO session over an in-memory database
 * that is opened fresh before each test. After 25 error logs are saved, the table holds 20 rows,
 * and getPage still walks all 25, newest first, from the held entries into the database rows. The
 * network test saves 20 entries, reads the newest one back from the first page, and sends it
 * through an Android Parcel to check that its fields survive both storage paths.
 */
package extra.i.component.log;

import android.os.Parcel;

import extra.i.component.db.DaoMaster;
import extra.i.component.db.DaoMaster$DevOpenHelper;
import extra.i.component.db.DaoSession;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.http.PagedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Savers keep the newest entries in memory, write every 20 through greenDAO, and page over both,
 * newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class LogSaverTest {
    DaoSession session;

    @Before
    public void openDb() {
        DaoMaster$DevOpenHelper helper = new DaoMaster$DevOpenHelper(RuntimeEnvironment.getApplication(), null, null);
        session = new DaoMaster(helper.getWritableDatabase()).createSession();
    }

    /**
     * Times step by 1000 ms from 1000000, so entry i has time 1000000 + 1000*i. Entry 19 therefore
     * reads back as 1019000.
     */
    static ErrorLog errorLog(int i) {
        // filled like SaveLoggerPrinter: level, tag, text
        ErrorLog log = new ErrorLog();
        log.setStackTrace("error");
        log.setMessage("tag" + i);
        log.setSource("message " + i);
        log.setTime(new Date(1000000L + i * 1000L));
        return log;
    }

    @Test
    public void pagesRunThroughTheBufferThenTheDatabase() {
        ErrorLogSaver saver = new ErrorLogSaver(session.getErrorLogDao());
        for (int i = 0; i < 25; i++) {
            saver.save(errorLog(i));
        }
        // Only 20 of the 25 saves are in the table: entries 0 to 19 were written, while 20 to 24
        // are still held by the saver.
        assertEquals(20, session.getErrorLogDao().count());

        // Page 0 with size 10 gives the five held entries, tag24 down to tag20, followed by five
        // database rows, tag19 down to tag15.
        PagedList<ErrorLog> first = saver.getPage(0, 10);
        assertFalse(first.isEnd());
        assertEquals(10, first.getList().size());
        assertEquals("tag24", first.getList().get(0).getMessage());
        assertEquals("tag20", first.getList().get(4).getMessage());
        ErrorLog fromDb = first.getList().get(5);
        assertEquals("tag19", fromDb.getMessage());
        assertEquals("error", fromDb.getStackTrace());
        assertEquals("message 19", fromDb.getSource());
        assertEquals(new Date(1019000L), fromDb.getTime());

        // Page 1 starts at overall index 10, which is tag14. Page 2 starts at index 20, so it gets
        // only five entries, tag4 down to tag0, and is flagged as the end.
        assertEquals("tag14", saver.getPage(1, 10).getList().get(0).getMessage());
        PagedList<ErrorLog> last = saver.getPage(2, 10);
        assertTrue(last.isEnd());
        List<ErrorLog> rest = last.getList();
        assertEquals(5, rest.size());
        assertEquals("tag0", rest.get(4).getMessage());
    }

    @Test
    public void networkLogFieldsSurviveTheDatabaseAndAParcel() {
        NetWorkLogSaver saver = new NetWorkLogSaver(session.getNetWorkLogDao());
        // Exactly 20 saves, the count at which the table shows all of them.
        for (int i = 0; i < 20; i++) {
            NetWorkLog log = new NetWorkLog();
            log.setUrl("http://127.0.0.1/api/" + i);
            log.setMethod("POST");
            log.setStatusCode("200");
            log.setParams("{\"page\":" + i + "}");
            log.setResponse("{\"ret\":{}}");
            log.setXFrameOptions("DENY");
            log.setStartTime(5000L + i);
            log.setEndTime(7500L + i);
            log.setTime(new Date(9000000L + i));
            saver.save(log);
        }
        assertEquals(20, session.getNetWorkLogDao().count());
        NetWorkLog newest = saver.getPage(0, 5).getList().get(0);
        assertEquals("http://127.0.0.1/api/19", newest.getUrl());
        assertEquals("POST", newest.getMethod());
        assertEquals("{\"page\":19}", newest.getParams());
        assertEquals("DENY", newest.getXFrameOptions());
        // Start 5000+19=5019 and end 7500+19=7519, so the span is 2500 ms.
        assertEquals(2500L, newest.getEndTime() - newest.getStartTime());
        assertEquals(new Date(9000019L), newest.getTime());

        // setDataPosition(0) rewinds the parcel after writing. Without it, createFromParcel would
        // start reading at the end of the written data.
        Parcel parcel = Parcel.obtain();
        newest.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NetWorkLog copy = NetWorkLog.CREATOR.createFromParcel(parcel);
        assertEquals(newest.getUrl(), copy.getUrl());
        assertEquals(newest.getResponse(), copy.getResponse());
        assertEquals(newest.getStartTime(), copy.getStartTime());
        assertEquals(newest.getTime(), copy.getTime());
    }
}
