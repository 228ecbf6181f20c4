/*
 * A SchemeTargetActivity that passes the title 通讯录 to its parent and declares a type extra.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("contactsList")
public class ContactsListActivity extends SchemeTargetActivity {
    @Extra
    String type;

    public ContactsListActivity() {
        super("通讯录");
    }
}
