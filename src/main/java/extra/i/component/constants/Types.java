/*
 * fastjson TypeReference subclasses capture full generic types such as List<TabItem> or
 * PagedList<Message>, which a Class literal cannot express. Apis passes them as response types so
 * results are read into typed lists and pages.
 */
package extra.i.component.constants;

import com.alibaba.fastjson.TypeReference;

import extra.i.component.http.PagedList;
import extra.i.oldCode.model.Good;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.home.model.Discovery;
import extra.i.shiju.home.model.SearchListVo;
import extra.i.shiju.home.model.Subject;
import extra.i.shiju.home.model.TabItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * RemoteService回调类型标记
 *
 */

public interface Types {

    /**
     * objectList, objectListAlt and objectListSecond all capture List<Object>, each as a separate
     * TypeReference.
     */
    Type objectList = new TypeReference<List<Object>>() {
    }.getType();

    Type tabItemList = new TypeReference<List<TabItem>>() {
    }.getType();

    Type subjectPage = new TypeReference<PagedList<Subject>>() {
    }.getType();

    Type discoveryPage = new TypeReference<PagedList<Discovery>>() {
    }.getType();

    /**
     * A plain list of Discovery, unlike discoveryPage, which wraps the items in a PagedList.
     */
    Type discoveryList = new TypeReference<List<Discovery>>() {
    }.getType();

    Type searchPage = new TypeReference<PagedList<SearchListVo>>() {
    }.getType();

    Type objectListAlt = new TypeReference<List<Object>>() {
    }.getType();

    Type messagePage = new TypeReference<PagedList<Message>>() {
    }.getType();

    Type goodList = new TypeReference<List<Good>>() {
    }.getType();

    Type objectListSecond = new TypeReference<List<Object>>() {
    }.getType();
}
