package daltevex.objava3sim.satellit;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.more.ArrowHotSpot;
import daltevex.objava3.more.DragAndDrop;
import daltevex.objava3.more.LinePointConvertor;
import daltevex.objava3.more.SimImage;
import daltevex.objava3.more.ThickArrow;

/**
*<i>Cпутник.</i>
*<p>
* Класс для организации изображения искусственного спутника Земли.
* Спутник может запускаться на круговую, эллиптическую, параболическую или гиперболическую орбиты.
* Работает в режиме "drag and drop", может быть перемещен мышью по экрану.
*</p>
*/

class Satellite extends SimImage  {
  /**
   * <i>Инициализация обработчика "drag and drop".</i>
   */
  private DragAndDrop satDnD =
      new DragAndDrop(this, Data.evtSatD, Data.evtSatD);

  /**
   * <i>Изображение вектора скорости.</i>
   */
  private ThickArrow m_arrow;

  /**
   * <i>Текстовая подпись к вектору скорости.</i>
   */
  private SimMetaTeXBlock m_Vel;

  /**
   * <i>Конструктор вывода графического изображения спутника и вектора скорости.</i>
   * @param parent Ссылка на порождающий объект.
   * @param refPoint Графический дескриптор.
   * @param rect Дескриптор прямоугольника области отсечения графического документа.
   * @param name Имя спутника.
   */
  Satellite(Earth parent, Point refPoint, Rectangle rect, String name)  {
    super(parent, refPoint, rect, name);

    // The drag convertor gets two points on the vertical line x = 0: (0, -31) and (0, -48), since
    // -31 - 17.4375 = -48.4375 rounds to -48.
    satDnD.setPointConvertor(new LinePointConvertor(new Point(0, -31),
                                        new Point(0,  (int) Math.round(-31 - 17.4375))));
    // The velocity arrow starts at the origin and points right with length 49.
    m_arrow = new ThickArrow(this, new Point(0,0), new Point(49,0),
                 Data.vColor, Data.vColor, 3, 2, 60 );
    // The hot spot makes the arrow draggable under "ar_D"; its empty paint adds no drawing of its
    // own.
    new ArrowHotSpot(m_arrow, Data.evtAr_d) {
        public void paint(Graphics g) {}
    };
    m_Vel  = new SimMetaTeXBlock(this, new Point(20, 20), Data.res.getString("vector"), 1);
  }

  /**
   * Обработчик метода отображения спутника на экране.
   * @see SimImage
   * @param g Ссылка на графический контекст.
   */
  public void paint(Graphics g){
    super.paint(g);
    // The label is placed 7 px beyond the arrow tip along its direction; y is negated because
    // screen y grows downward. Example: length 49 at 90° gives l = 56, y = -56, shifted to -65.
    double l = m_arrow.getLength() + 7;
    int x  = (int)Math.round(m_arrow.getCos()*l);
    int y  = -(int) Math.round(m_arrow.getSin()*l);
    // Negative offsets are pushed a little further up or left so the label clears the arrow.
    if (y < 0) y -= 9;
    if (x < 0) x -= 4;
    m_Vel.setRefPoint(x, y);
  }

  /**
   * Обработчик метода, служащий для отображения спутника  и вектора скорости на экране.
   * @param mode Признак видимости спутника и вектора скорости.
   */
  public final void setVisible(boolean mode) {
    // Only the drag handler, label and arrow are switched; super.setVisible is not called.
    satDnD.setVisible(mode);
    m_Vel.setVisible(mode);
    m_arrow.setVisible(mode);
  }
}
