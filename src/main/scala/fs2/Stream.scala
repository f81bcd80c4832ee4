package fs2

/** Marks a stream that needs no effect. */
sealed trait Pure[A]

/** A run of values. */
final case class Chunk[+O](values: Vector[O]) {
  override def toString = values.mkString("Chunk(", ", ", ")")
}

/** A segment that emits one chunk. */
final case class Emit[+O](chunk: Chunk[O])

/** A finite stream of values: one segment, a sequence of segments, or two such parts appended. */
sealed abstract class Stream[+F[_], +O] {
  def segments: Vector[Emit[O]]

  def toVector: Vector[O] = segments.flatMap(_.chunk.values)
  def toList: List[O] = toVector.toList

  /** The first value and the stream after it, or None when the stream has no values. */
  def uncons1: Stream[F, Option[(O, Stream[F, O])]] = {
    val rest = segments.dropWhile(_.chunk.values.isEmpty)
    Stream(rest.headOption.map { s =>
      val values = s.chunk.values
      (values.head, Stream.Append(Stream.Segment(Emit(Chunk(values.tail))), Stream.Segments(rest.tail)))
    })
  }

  def mapAccumulate[S, O2](init: S)(f: (S, O) => (S, O2)): Stream[F, (S, O2)] = {
    var state = init
    Stream(toVector.map { o => val out = f(state, o); state = out._1; out }: _*)
  }

  def sliding(n: Int): Stream[F, Vector[O]] = Stream(toVector.sliding(n).toVector: _*)

  def unNoneTerminate[O2](implicit ev: O <:< Option[O2]): Stream[F, O2] =
    Stream(toVector.map(ev).takeWhile(_.isDefined).flatten: _*)

  def vectorChunkN(n: Int): Stream[F, Vector[O]] = Stream(toVector.grouped(n).toVector: _*)

  def zipWithScan[S](z: S)(f: (S, O) => S): Stream[F, (O, S)] = {
    val values = toVector
    Stream(values.zip(values.scanLeft(z)(f)): _*)
  }

  def zipWithScan1[S](z: S)(f: (S, O) => S): Stream[F, (O, S)] = {
    val values = toVector
    Stream(values.zip(values.scanLeft(z)(f).tail): _*)
  }
}

object Stream {
  final case class Segment[+F[_], +O](segment: Emit[O]) extends Stream[F, O] {
    def segments = Vector(segment)
  }
  final case class Segments[+F[_], +O](segments: Vector[Emit[O]]) extends Stream[F, O] {
    override def toString = segments.mkString("Segments(", ", ", ")")
  }
  final case class Append[+F[_], +O](left: Stream[F, O], right: Stream[F, O]) extends Stream[F, O] {
    def segments = left.segments ++ right.segments
    override def toString = s"append($left, $right)"
  }

  def apply[F[_], O](os: O*): Stream[F, O] = Segment(Emit(Chunk(os.toVector)))
}
