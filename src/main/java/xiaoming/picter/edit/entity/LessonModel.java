/*
 * Holds one video lesson's display data (title, description, cover image id, video address and a
 * tag icon id) as a plain mutable bean, and supplies a fixed catalogue of twenty lessons through
 * the static getLessons2. Nothing here is loaded from storage or the network. Each call to
 * getLessons2 creates new LessonModel objects, fills them through the setters and returns them in
 * a new ArrayList in a set display order. Callers read the values back through the getters. The
 * int fields carry Android resource ids from the generated R class, so they only mean something
 * with this app's resources.
 */
package xiaoming.picter.edit.entity;

import java.util.ArrayList;
import java.util.List;

import xiaoming.picter.edit.R;

/**
 * There is no constructor with arguments and no validation. A LessonModel built outside
 * getLessons2 starts with null strings and 0 for cover and tag until its setters run, and Android
 * never assigns 0 as a resource id.
 */
public class LessonModel {
    /**
     * Heading text, shown as given; getLessons2 sets a Chinese title string on every entry.
     */
    private String title;
    /**
     * Short category label that several entries share, so it is not a unique key: lessons 15 to 20
     * all use the same value, and lessons 7 and 14 share another.
     */
    private String des;
    /**
     * Drawable id from R.mipmap, not a size or an index; in getLessons2 each of the twenty lessons
     * gets a different banner, banner1 through banner20.
     */
    private int cover;
    /**
     * Stored exactly as passed, already percent-encoded and with its query parameters; nothing in
     * this class parses or checks it.
     */
    private String url;//视频url
    /**
     * getLessons2 stores an R.mipmap icon id here rather than a small level number, so treat it as
     * an image resource: either lesson_jichu_icon or lesson_jinjie_icon.
     */
    private int tag;//课程难度

    public String getTitle() {
        return title;
    }

    /**
     * Accepts null or an empty string unchanged; no setter in this class rejects any value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Returns the raw resource id, which has to be resolved through the app's Resources before
     * anything can be drawn; it is not display text.
     */
    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    /**
     * No format check is made, so any string, null included, is kept and later returned unchanged
     * by getUrl.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Rebuilds the catalogue from scratch on every call: twenty new objects in a new ArrayList. A
     * caller may sort, remove or edit entries without affecting what the next call returns, at the
     * cost of building again each time. The creation order, lessonModel to lessonModel20, is not
     * the returned order, which the add calls at the end decide.
     */
    public static List<LessonModel> getLessons2() {
        List<LessonModel> lessonModels = new ArrayList<>();
        // First lesson; like every block below, it sets all five fields, so no returned entry
        // keeps a null string or a 0 id.
        LessonModel lessonModel=new LessonModel();
        lessonModel.setTitle("如何手绘魔法线条");
        lessonModel.setDes("基础课");
        // Banner numbers do not follow lesson numbers (banner7 for the first lesson). Renaming or
        // deleting a banner image makes this reference to R fail to compile.
        lessonModel.setCover(R.mipmap.banner7);
        lessonModel.setTag(R.mipmap.lesson_jichu_icon);
        // The whole string is kept as one value with its percent-encoded path and its query
        // parameters, so any edit must keep that encoding intact.
        lessonModel.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P10.%2010%E3%80%81%20%E7%AC%AC2%E8%AF%BE-%E7%BA%BF%E6%9D%A1%EF%BC%9A15%E5%88%86%E9%92%9F%E6%8A%80%E6%B3%95%E8%AE%AD%E7%BB%83%EF%BC%81%E5%A6%82%E4%BD%95%E6%89%8B%E7%BB%98%E9%AD%94%E6%B3%95%E7%BA%BF%E6%9D%A1%EF%BC%8C%E8%B6%8A%E7%9C%8B%E8%B6%8A%E6%83%8A%E8%89%B3).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617874946&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel2=new LessonModel();
        lessonModel2.setTitle("3种绘画构图方式，每一种都能把风景美美哒放进画里");
        lessonModel2.setDes("构图技巧");
        lessonModel2.setCover(R.mipmap.banner8);
        lessonModel2.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel2.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P25.%2025%E3%80%81%20%E7%AC%AC17%E8%AF%BE%EF%BC%9A3%E7%A7%8D%E7%BB%98%E7%94%BB%E6%9E%84%E5%9B%BE%E6%96%B9%E5%BC%8F%EF%BC%8C%E6%AF%8F%E4%B8%80%E7%A7%8D%E9%83%BD%E8%83%BD%E6%8A%8A%E9%A3%8E%E6%99%AF%E7%BE%8E%E7%BE%8E%E5%93%92%E6%94%BE%E8%BF%9B%E7%94%BB%E9%87%8C).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875001&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel3=new LessonModel();
        lessonModel3.setTitle("工具及材料的选择和介绍");
        lessonModel3.setDes("准备工作");
        lessonModel3.setCover(R.mipmap.banner9);
        lessonModel3.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel3.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P5.%2006%E3%80%81%20%E8%AF%BE%E5%89%8D%E9%A2%84%E4%B9%A01-%E5%B7%A5%E5%85%B7%E5%8F%8A%E6%9D%90%E6%96%99%E7%9A%84%E9%80%89%E6%8B%A9%E5%92%8C%E4%BB%8B%E7%BB%8D).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=361617875040&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel4=new LessonModel();
        lessonModel4.setTitle("用绘画感受下午茶时光");
        lessonModel4.setDes("灵感");
        lessonModel4.setCover(R.mipmap.banner4);
        lessonModel4.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel4.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P19.%2019%E3%80%81%E7%AC%AC11%E8%AF%BE-%E7%94%A8%E7%BB%98%E7%94%BB%E6%84%9F%E5%8F%97%E4%B8%8B%E5%8D%88%E8%8C%B6%E6%97%B6%E5%85%89%EF%BC%8C%E8%B5%8B%E4%BA%88%E6%AF%8F%E4%B8%AA%E9%87%8D%E8%A6%81%E6%97%A5%E5%AD%90%E4%BB%AA%E5%BC%8F%E6%84%9F).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=361617875073&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel5=new LessonModel();
        lessonModel5.setTitle("巧用光影，你也能绘制出层次不同的绝妙世界");
        lessonModel5.setDes("技巧教学");
        lessonModel5.setCover(R.mipmap.banner5);
        lessonModel5.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel5.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P13.%2013%E3%80%81%20%E7%AC%AC5%E8%AF%BE-%E5%85%89%E5%BD%B1%EF%BC%9A%E5%B7%A7%E7%94%A8%E5%85%89%E5%BD%B1%EF%BC%8C%E4%BD%A0%E4%B9%9F%E8%83%BD%E7%BB%98%E5%88%B6%E5%87%BA%E5%B1%82%E6%AC%A1%E4%B8%8D%E5%90%8C%E7%9A%84%E7%BB%9D%E5%A6%99%E4%B8%96%E7%95%8C).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=361617875101&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel6=new LessonModel();
        lessonModel6.setTitle("手绘“一花一世界”的美好");
        lessonModel6.setDes("生活与美");
        lessonModel6.setCover(R.mipmap.banner6);
        lessonModel6.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel6.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P21.%2021%E3%80%81%20%E7%AC%AC13%E8%AF%BE-%E6%89%8B%E7%BB%98%E2%80%9C%E4%B8%80%E8%8A%B1%E4%B8%80%E4%B8%96%E7%95%8C%E2%80%9D%E7%9A%84%E7%BE%8E%E5%A5%BD%EF%BC%8C%E8%A1%A8%E8%BE%BE%E7%94%9F%E6%B4%BB%E9%87%8C%E7%9A%84%E5%B0%8F%E7%A1%AE%E5%B9%B8).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=361617875196&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel7=new LessonModel();
        lessonModel7.setTitle("学会高级撞色法，画出你的绚烂星空");
        lessonModel7.setDes("视频课");
        lessonModel7.setCover(R.mipmap.banner1);
        lessonModel7.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel7.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P15.%2015%E3%80%81%20%E7%AC%AC7%E8%AF%BE-%E6%92%9E%E8%89%B2%EF%BC%9A%E5%AD%A6%E4%BC%9A%E9%AB%98%E7%BA%A7%E6%92%9E%E8%89%B2%E6%B3%95%EF%BC%8C%E7%94%BB%E5%87%BA%E4%BD%A0%E7%9A%84%E7%BB%9A%E7%83%82%E6%98%9F%E7%A9%BA).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=361617875140&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel8=new LessonModel();
        lessonModel8.setTitle("想减压吗？来用水作画吧，真的美炸了！");
        lessonModel8.setDes("创意课");
        lessonModel8.setCover(R.mipmap.banner2);
        lessonModel8.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel8.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P16.%2016%E3%80%81%20%E7%AC%AC8%E8%AF%BE-%E7%A0%B4%E8%89%B2%EF%BC%9A%E6%83%B3%E5%87%8F%E5%8E%8B%E5%90%97%EF%BC%9F%E6%9D%A5%E7%94%A8%E6%B0%B4%E4%BD%9C%E7%94%BB%E5%90%A7%EF%BC%8C%E7%9C%9F%E7%9A%84%E7%BE%8E%E7%82%B8%E4%BA%86%EF%BC%81).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875242&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel9=new LessonModel();
        lessonModel9.setTitle("创造生活之美，记录不可辜负的美食与爱");
        lessonModel9.setDes("美食与绘画");
        lessonModel9.setCover(R.mipmap.banner3);
        // From lessonModel9 through lessonModel15 the tag switches to lesson_jinjie_icon. Lessons
        // 1 to 8 and 16 to 20 use lesson_jichu_icon, which gives 13 entries with one icon and 7
        // with the other.
        lessonModel9.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel9.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P18.%2018%E3%80%81%20%E7%AC%AC10%E8%AF%BE-%E5%88%9B%E9%80%A0%E7%94%9F%E6%B4%BB%E4%B9%8B%E7%BE%8E%EF%BC%8C%E8%AE%B0%E5%BD%95%E4%B8%8D%E5%8F%AF%E8%BE%9C%E8%B4%9F%E7%9A%84%E7%BE%8E%E9%A3%9F%E4%B8%8E%E7%88%B1).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875266&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel10=new LessonModel();
        lessonModel10.setTitle("修炼植物手绘疗愈法，画出一片叶子的神奇之美");
        lessonModel10.setDes("创意视频");
        lessonModel10.setCover(R.mipmap.banner10);
        lessonModel10.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel10.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P20.%2020%E3%80%81%20%E7%AC%AC12%E8%AF%BE-%E4%BF%AE%E7%82%BC%E6%A4%8D%E7%89%A9%E6%89%8B%E7%BB%98%E7%96%97%E6%84%88%E6%B3%95%EF%BC%8C%E7%94%BB%E5%87%BA%E4%B8%80%E7%89%87%E5%8F%B6%E5%AD%90%E7%9A%84%E7%A5%9E%E5%A5%87%E4%B9%8B%E7%BE%8E).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875286&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel11=new LessonModel();
        lessonModel11.setTitle("一学就会的鲜花技法");
        lessonModel11.setDes("速成技巧");
        lessonModel11.setCover(R.mipmap.banner11);
        lessonModel11.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel11.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/%20(P22.%2022%E3%80%81%20%E7%AC%AC14%E8%AF%BE-%E4%B8%80%E5%AD%A6%E5%B0%B1%E4%BC%9A%E7%9A%84%E9%B2%9C%E8%8A%B1%E6%8A%80%E6%B3%95%EF%BC%8C%E6%8A%8A%E6%9C%80%E6%B7%B1%E7%9A%84%E7%A5%9D%E7%A6%8F%E9%80%81%E7%BB%99%E5%BF%83%E7%88%B1%E7%9A%84Ta).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=36001617875310&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel12=new LessonModel();
        lessonModel12.setTitle("十分钟也可以画出美美的画作");
        lessonModel12.setDes("技巧视频");
        lessonModel12.setCover(R.mipmap.banner12);
        lessonModel12.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel12.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P1.%2002%E3%80%81%20%E5%BD%A9%E8%9B%8B%E8%AF%BE1-%E5%8D%81%E5%88%86%E9%92%9F%E4%B9%9F%E5%8F%AF%E4%BB%A5%E7%94%BB%E5%87%BA%E7%BE%8E%E7%BE%8E%E7%9A%84%E7%94%BB%E4%BD%9C).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=36001617875337&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel13=new LessonModel();
        lessonModel13.setTitle("如何利用简单的几何图形，轻松画出百变物体造型？");
        lessonModel13.setDes("实用教学");
        lessonModel13.setCover(R.mipmap.banner13);
        lessonModel13.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel13.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P12.%2012%E3%80%81%20%E7%AC%AC4%E8%AF%BE-%E5%BD%A2%E7%8A%B6%EF%BC%9A%E5%A6%82%E4%BD%95%E5%88%A9%E7%94%A8%E7%AE%80%E5%8D%95%E7%9A%84%E5%87%A0%E4%BD%95%E5%9B%BE%E5%BD%A2%EF%BC%8C%E8%BD%BB%E6%9D%BE%E7%94%BB%E5%87%BA%E7%99%BE%E5%8F%98%E7%89%A9%E4%BD%93%E9%80%A0%E5%9E%8B%EF%BC%9F).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875362&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel14=new LessonModel();
        lessonModel14.setTitle("如何利用有趣的小图标让你的笔记视觉化？");
        lessonModel14.setDes("视频课");
        lessonModel14.setCover(R.mipmap.banner14);
        lessonModel14.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel14.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P2.%2003%E3%80%81%20%E5%BD%A9%E8%9B%8B%E8%AF%BE2-%E5%A6%82%E4%BD%95%E5%88%A9%E7%94%A8%E6%9C%89%E8%B6%A3%E7%9A%84%E5%B0%8F%E5%9B%BE%E6%A0%87%E8%AE%A9%E4%BD%A0%E7%9A%84%E7%AC%94%E8%AE%B0%E8%A7%86%E8%A7%89%E5%8C%96%EF%BC%9F).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875397&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel15=new LessonModel();
        lessonModel15.setTitle("看似复杂的建筑，掌握了这几个技巧后将会变得如此轻松");
        // This description is shared by lessonModel15 through lessonModel20, so a lookup by des
        // would match six entries.
        lessonModel15.setDes("实践课");
        lessonModel15.setCover(R.mipmap.banner15);
        lessonModel15.setTag(R.mipmap.lesson_jinjie_icon);
        lessonModel15.setUrl("https://lessons-bucket.example/video/%E6%89%8B%E7%BB%98%E8%AF%BE/(P26.%2026%E3%80%81%20%E7%AC%AC18%E8%AF%BE%EF%BC%9A%E7%9C%8B%E4%BC%BC%E5%A4%8D%E6%9D%82%E7%9A%84%E5%BB%BA%E7%AD%91%EF%BC%8C%E6%8E%8C%E6%8F%A1%E4%BA%86%E8%BF%99%E5%87%A0%E4%B8%AA%E6%8A%80%E5%B7%A7%E5%90%8E%E5%B0%86%E4%BC%9A%E5%8F%98%E5%BE%97%E5%A6%82%E6%AD%A4%E8%BD%BB%E6%9D%BE).mp4?OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Expires=3601617875451&Signature=SIGNATURE_PLACEHOLDER");

        LessonModel lessonModel16=new LessonModel();
        lessonModel16.setTitle("快速成为一个会画画的人");
        lessonModel16.setDes("实践课");
        lessonModel16.setCover(R.mipmap.banner16);
        lessonModel16.setTag(R.mipmap.lesson_jichu_icon);
        // Lessons 16 to 20 point at another host, and their query strings carry a different set of
        // parameters from the first fifteen. setUrl stores both kinds the same way since no format
        // is enforced.
        lessonModel16.setUrl("https://vd2.bdstatic.com/mda-nd30xrd3rxx480c8/sc/cae_h264_delogo/1649035565067384088/mda-nd30xrd3rxx480c8.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2836010311&vid=11413285821802980470&abtest=101830_2-17451_2&klogid=2836010311");

        LessonModel lessonModel17=new LessonModel();
        lessonModel17.setTitle("漂亮的小金鱼，零基础也能轻松画出来哦");
        lessonModel17.setDes("实践课");
        lessonModel17.setCover(R.mipmap.banner17);
        lessonModel17.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel17.setUrl("https://vd2.bdstatic.com/mda-iisimxa5ak00kg07/sc/mda-iisimxa5ak00kg07.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3008327958&vid=9609756894298620623&abtest=101830_2-17451_2&klogid=3008327958");

        LessonModel lessonModel18=new LessonModel();
        lessonModel18.setTitle("新手教程，简易卡通画");
        lessonModel18.setDes("实践课");
        lessonModel18.setCover(R.mipmap.banner18);
        lessonModel18.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel18.setUrl("https://vd4.bdstatic.com/mda-jepfb52wiinyc6te/sc/mda-jepfb52wiinyc6te.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3107150257&vid=5520175015387670385&abtest=101830_2-17451_2&klogid=3107150257");

        LessonModel lessonModel19=new LessonModel();
        lessonModel19.setTitle("绘画教学，给准备要打架的胖虎上色");
        lessonModel19.setDes("实践课");
        lessonModel19.setCover(R.mipmap.banner19);
        lessonModel19.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel19.setUrl("https://vd4.bdstatic.com/mda-jmht5mvyy5snndn7/v1-cae/sc/mda-jmht5mvyy5snndn7.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3175265086&vid=5078684299274648885&abtest=101830_2-17451_2&klogid=3175265086");

        LessonModel lessonModel20=new LessonModel();
        lessonModel20.setTitle("绘画教学：花了几个小时才完成的作品");
        lessonModel20.setDes("实践课");
        lessonModel20.setCover(R.mipmap.banner20);
        lessonModel20.setTag(R.mipmap.lesson_jichu_icon);
        lessonModel20.setUrl("https://vd4.bdstatic.com/mda-jepf9m2p5i4dzutp/sc/mda-jepf9m2p5i4dzutp.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3235928186&vid=4660018643524021358&abtest=101830_2-17451_2&klogid=3235928186");

        // The add order fixes the list order. The first ten slots interleave two runs,
        // 6,1,7,2,8,3,9,4,10,5, so index 0 is lessonModel6, index 1 is lessonModel and index 9 is
        // lessonModel5. Moving any of these lines changes the index at which a caller finds that
        // lesson.
        lessonModels.add(lessonModel6);
        lessonModels.add(lessonModel);
        lessonModels.add(lessonModel7);
        lessonModels.add(lessonModel2);
        lessonModels.add(lessonModel8);
        lessonModels.add(lessonModel3);
        // lessonModel9 lands at index 6 as the first lesson_jinjie_icon entry, and lessonModel10
        // at index 8 is the second. The two icon kinds are therefore mixed within the first ten
        // slots.
        lessonModels.add(lessonModel9);
        lessonModels.add(lessonModel4);
        lessonModels.add(lessonModel10);
        lessonModels.add(lessonModel5);
        // From here lessons follow their numbers: lessonModel11 sits at index 10 and so on up to
        // lessonModel20 at index 19. Indices 10 to 14 all carry lesson_jinjie_icon.
        lessonModels.add(lessonModel11);
        lessonModels.add(lessonModel12);
        lessonModels.add(lessonModel13);
        lessonModels.add(lessonModel14);
        lessonModels.add(lessonModel15);
        // Indices 15 to 19 hold the five lessons whose URLs use the other host, so those lessons
        // end the list together, all with lesson_jichu_icon.
        lessonModels.add(lessonModel16);
        lessonModels.add(lessonModel17);
        lessonModels.add(lessonModel18);
        lessonModels.add(lessonModel19);
        lessonModels.add(lessonModel20);



        // The list always has twenty entries and is never null or empty. Each entry is a distinct
        // object added once, so size and index checks against 20 hold.
        return lessonModels;
    }
}
