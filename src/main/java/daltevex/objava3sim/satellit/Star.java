package daltevex.objava3sim.satellit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.SimObject;
import daltevex.objava3.more.RectRegion;

/**
*<i>Класс, используемый для создания звезд.</i>
*/
class Star extends RectRegion implements EventSubscriber {
  /**
   * <i>Начальный цвет звёзд.</i>
   */
  private Color m_color = Color.black;
  /**
   * <i>Произвольное значение цикла жизни звезды.</i>
   */
  private int n = (int) Math.round(20 * Math.random() );

    /**
   * <i>Конструктор вывода созвездий на экран.</i>
   * @param parent Ссылка на порождающий объект.
   * @param refPoint Графический дескриптор.
   */
  public Star(SimObject parent, Point refPoint) {
    // Each star is a single 1x1 pixel region.
    super(parent, refPoint, new Rectangle(1,1));
    // Every "evtTimer" event advances the star's cycle by one step.
    subscribe(Data.evtSTime, this);
  }

  /**
  *<i>Метод, отображающий заданный цикл жизни звезды. Следующий цикл (появление другой звезды в другом месте)
   * начинается после окончания предыдущего.</i>
   */
  public final void doStep()  {
      // Cycle: black, gray at 5, light gray at 10, gray at 15, then at 20 back to black at a
      // random point in 0..400 x 0..300. Because n starts at a random 0..20, the stars stay out of
      // phase. A start of 20 gives 21, which is why the test is >=.
      n = n+1;
      if (n == 5) m_color = Color.gray;
      else
        if (n == 10) m_color = Color.lightGray;
        else
          if (n == 15) m_color = Color.gray;
          else
            if (n >= 20) {
              n=0;
              m_color = Color.black;
              setRefPoint((int) Math.round(400 * Math.random() ),
                          (int) Math.round(300 * Math.random() ));

            }
  }

  public void paint (Graphics g) {
    g.setColor(m_color);
    g.fillRect(0,0,1,1);
  }

  public void receiveEvent(Object event){
    doStep();
  }

}
