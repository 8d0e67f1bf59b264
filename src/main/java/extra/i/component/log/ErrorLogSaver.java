/*
 * Buffers error log entries in memory, newest first, and writes them to the database in batches of
 * 20. getPage serves one logical list made of the buffer followed by database rows ordered by time
 * descending. Both methods share the buffer under the instance lock.
 */
package extra.i.component.log;

import extra.i.component.db.ErrorLogDao;
import extra.i.component.db.ErrorLogDao$Properties;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.http.PagedList;

import java.util.ArrayList;
import java.util.List;

public class ErrorLogSaver implements ISaver<ErrorLog> {

    private List<ErrorLog> buffer;
    private ErrorLogDao dao;
    private int batchSize = 20;

    public ErrorLogSaver(ErrorLogDao dao) {
        this.dao = dao;
        this.buffer = new ArrayList<>();
    }

    @Override
    public synchronized void save(ErrorLog o) {
        // Inserting at index 0 keeps the newest entry first, which matches the descending time
        // order of the database query.
        buffer.add(0, o);

        if (buffer.size() >= batchSize) {
            dao.insertInTx(buffer, false);
            buffer.clear();
        }
    }

    public synchronized PagedList<ErrorLog> getPage(int index, int size) {
        PagedList<ErrorLog> paged = new PagedList<>();
        List<ErrorLog> list = null;

        int first = index * size;
        int last = buffer.size() - 1;
        int lastPageItem = (index + 1) * size - 1;
        // With 15 entries in total and a size of 10, page 1 ends at item 19, which is at least 15,
        // so end is true.
        boolean end = lastPageItem >= (dao.count() + buffer.size());

        // the buffer holds the newest entries, the database the older ones
        if (first <= last) {
            list = new ArrayList<>();
            if (lastPageItem <= last) {
                list.addAll(buffer.subList(first, lastPageItem + 1));
            } else {
                list.addAll(buffer.subList(first, last + 1));
                list.addAll(queryFromDb(0, lastPageItem - last));
            }
        } else {
            // For a page wholly past the buffer: with 5 buffered entries and a size of 10, page 1
            // starts at item 10, which is database offset 10 - 4 - 1 = 5.
            list = queryFromDb(first - last - 1, size);
        }
        paged.setEnd(end);
        paged.setList(list);
        return paged;
    }

    private List<ErrorLog> queryFromDb(int offset, int limit) {
        List<ErrorLog> logList = dao.queryBuilder()
                .offset(offset).limit(limit)
                .orderDesc(ErrorLogDao$Properties.time)
                .build().list();
        return logList;
    }
}
