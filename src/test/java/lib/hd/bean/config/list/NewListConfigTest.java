/*
 * Checks that the person and company list configs are filled from bundled data by reading fixed
 * positions of their lists. Both configs are taken from getInstance(), and App is a concrete AppEx
 * subclass used as the Robolectric test application.
 */
package lib.hd.bean.config.list;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lib.hd.bean.Unit.TUnit;
import lib.self.AppEx;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = NewListConfigTest.App.class, sdk = 35)
public class NewListConfigTest {

    public static class App extends AppEx {
    }

    @After
    public void tearDown() {
        // Calls free() on both configs after each test, since getInstance() gives every test in
        // the JVM the same shared object.
        NewPersonConfig.getInstance().free();
        NewCompanyConfig.getInstance().free();
    }

    @Test
    public void bundledConfigFillsPersonAndCompanyLists() {
        NewPersonConfig p = NewPersonConfig.getInstance();
        // Plain lists hold strings and are indexed from 0, so get(9) reads the tenth entry.
        assertEquals("10", p.getMoneyMillions().get(9));
        assertEquals("11", p.getDateRangeMonths().get(11));
        // The other lists hold unit beans, and each entry's text is read through its TUnit.val
        // key.
        assertEquals("已婚", p.getMarriages().get(1).getString(TUnit.val));
        assertEquals("有信用卡", p.getCreditCardNew().get(1).getString(TUnit.val));
        assertEquals("上班族", p.getType().get(0).getString(TUnit.val));
        assertEquals("医生", p.getProfessions().get(3).getString(TUnit.val));
        // Expects exactly three mutable fields.
        assertEquals(3, p.getMutableFileds().size());

        NewCompanyConfig c = NewCompanyConfig.getInstance();
        assertEquals("企业主", c.getType().get(1).getString(TUnit.val));
        assertEquals("批发零售", c.getIndustry().get(1).getString(TUnit.val));
        assertEquals("租赁", c.getManageAddress().get(1).getString(TUnit.val));
        assertEquals("100", c.getSalaryBankPrivateMillion().get(8));
    }
}
