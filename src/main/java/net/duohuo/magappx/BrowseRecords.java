/*
 * Records a visit to a titled URL in the local database, scoped by the app code. A URL already
 * stored under this code only gets a fresh timestamp. A new URL is inserted unless the code
 * already has 200 or more records; then the record with the smallest timestamp is rewritten
 * instead. browseRecords stores its arguments in static fields that saveDbData reads, so
 * saveDbData uses the values of the latest call.
 */
package net.duohuo.magappx;

import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class  BrowseRecords{

    private static String titleV;
    private static String urlV ;
    /**
     * Read once when the class initializes, so later changes to UrlScheme.appcode are not seen.
     */
    private static String code = UrlScheme.appcode;

    public static void browseRecords(String titleValue,String urlValue){
        titleV  = titleValue;
        urlV = urlValue;
        DhDB db = Ioc.get(DhDB.class);
        // Matches on URL and code together, so the same URL under another code counts as new.
        BrowseRecordsDbBean browseRecordsDbBean = db.queryFrist(BrowseRecordsDbBean.class, "url = ? and code = ?",urlV,code);

        if(browseRecordsDbBean != null ){
            saveDbData(db, browseRecordsDbBean,true);
        }else{
            BrowseRecordsDbBean dbBean = new BrowseRecordsDbBean();
            saveDbData(db, dbBean,false);
        }
    }

    private static void saveDbData(DhDB db,BrowseRecordsDbBean browseRecordsDbBean,boolean isUpdate){

        if(isUpdate){
            // Only the timestamp changes on a repeat visit; the title stored earlier is kept.
            browseRecordsDbBean.timestamp = System.currentTimeMillis();
            db.update(browseRecordsDbBean);
        }else{
            String sql = "code = ? ";
            // Loads every record for the code just to count them. With 199 rows, a new URL is
            // saved as the 200th; with 200, an existing row is reused and the count stays the
            // same.
            List<BrowseRecordsDbBean> browseRecordList = db.queryList(BrowseRecordsDbBean.class, sql, code);
            boolean  boolean_1 = false;
            if(browseRecordList.size()>= 200){
                boolean_1  = true;
            }
            // at 200 records the oldest one is overwritten instead of adding a new row
            if(boolean_1){
                String sql_2 = "code = ?  order by timestamp asc LIMIT 0 , 200";
                browseRecordsDbBean = db.queryFrist(BrowseRecordsDbBean.class,sql_2, code);

                if(browseRecordsDbBean == null){
                    browseRecordsDbBean = new BrowseRecordsDbBean();
                }
            }
            browseRecordsDbBean.code = code;
            browseRecordsDbBean.title = titleV;
            browseRecordsDbBean.url = urlV ;
            browseRecordsDbBean.timestamp = System.currentTimeMillis();

            // A reused row is updated in place, keeping its identity, while a fresh bean is saved
            // as a new row.
            if(boolean_1){
                db.update(browseRecordsDbBean);
            }else{
                db.save(browseRecordsDbBean);
            }
        }
    }
}
